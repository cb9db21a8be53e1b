/*
 * Declares the method a Dagger component implements to inject members into a WatchHistoryActivity.
 */
package ir.cyverio.kanape.ui.main.bookmark;

public interface WatchHistoryActivity_GeneratedInjector {
  void injectWatchHistoryActivity(WatchHistoryActivity watchHistoryActivity);
}
