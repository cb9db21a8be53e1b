package ir.cyverio.kanape.ui.auth.forgetPassword;

public interface ForgetPasswordFragment_GeneratedInjector {
  /**
   * Hilt fills a ForgetPasswordFragment's injected fields through this method.
   */
  void injectForgetPasswordFragment(ForgetPasswordFragment forgetPasswordFragment);
}
