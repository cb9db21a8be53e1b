package ir.cyverio.kanape.ui.auth.forgetPassword;

public interface ForgetCodeFragment_GeneratedInjector {
  /**
   * Hilt fills a ForgetCodeFragment's injected fields through this method.
   */
  void injectForgetCodeFragment(ForgetCodeFragment forgetCodeFragment);
}
