package ir.cyverio.kanape.ui.cast;

public interface CastActivity_GeneratedInjector {
  /**
   * Hilt fills a CastActivity's injected fields through this method.
   */
  void injectCastActivity(CastActivity castActivity);
}
