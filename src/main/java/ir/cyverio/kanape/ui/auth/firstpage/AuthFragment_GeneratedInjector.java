package ir.cyverio.kanape.ui.auth.firstpage;

public interface AuthFragment_GeneratedInjector {
  /**
   * Hilt fills an AuthFragment's injected fields through this method.
   */
  void injectAuthFragment(AuthFragment authFragment);
}
