package ir.cyverio.kanape.ui.auth;

public interface LoginActivity_GeneratedInjector {
  /**
   * Hilt fills a LoginActivity's injected fields through this method.
   */
  void injectLoginActivity(LoginActivity loginActivity);
}
