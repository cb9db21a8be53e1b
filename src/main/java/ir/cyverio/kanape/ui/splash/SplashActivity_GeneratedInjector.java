package ir.cyverio.kanape.ui.splash;

public interface SplashActivity_GeneratedInjector {
  /**
   * Hilt fills a SplashActivity's injected fields through this method.
   */
  void injectSplashActivity(SplashActivity splashActivity);
}
