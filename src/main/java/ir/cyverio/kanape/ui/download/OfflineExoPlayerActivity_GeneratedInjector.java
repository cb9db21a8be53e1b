package ir.cyverio.kanape.ui.download;

public interface OfflineExoPlayerActivity_GeneratedInjector {
  /**
   * Hilt fills an OfflineExoPlayerActivity's injected fields through this method.
   */
  void injectOfflineExoPlayerActivity(OfflineExoPlayerActivity offlineExoPlayerActivity);
}
