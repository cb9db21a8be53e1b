package ir.cyverio.kanape.ui.download;

public interface DownloadActivity_GeneratedInjector {
  /**
   * Hilt fills a DownloadActivity's injected fields through this method.
   */
  void injectDownloadActivity(DownloadActivity downloadActivity);
}
