package ir.cyverio.kanape.ui.auth.register;

public interface RegisterPasswordFragment_GeneratedInjector {
  /**
   * Hilt fills a RegisterPasswordFragment's injected fields through this method.
   */
  void injectRegisterPasswordFragment(RegisterPasswordFragment registerPasswordFragment);
}
