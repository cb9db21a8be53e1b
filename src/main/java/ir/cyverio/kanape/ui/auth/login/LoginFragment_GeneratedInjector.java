package ir.cyverio.kanape.ui.auth.login;

public interface LoginFragment_GeneratedInjector {
  /**
   * Hilt fills a LoginFragment's injected fields through this method.
   */
  void injectLoginFragment(LoginFragment loginFragment);
}
