package ir.cyverio.kanape.ui.auth.register;

public interface RegisterCodeFragment_GeneratedInjector {
  /**
   * Hilt fills a RegisterCodeFragment's injected fields through this method.
   */
  void injectRegisterCodeFragment(RegisterCodeFragment registerCodeFragment);
}
