package ir.cyverio.kanape.ui.auth.otp;

public interface OtpFragment_GeneratedInjector {
  /**
   * Hilt fills an OtpFragment's injected fields through this method.
   */
  void injectOtpFragment(OtpFragment otpFragment);
}
