/*
 * Declares the method a Dagger component implements to inject members into a BookmarkActivity.
 */
package ir.cyverio.kanape.ui.main.bookmark;

public interface BookmarkActivity_GeneratedInjector {
  void injectBookmarkActivity(BookmarkActivity bookmarkActivity);
}
