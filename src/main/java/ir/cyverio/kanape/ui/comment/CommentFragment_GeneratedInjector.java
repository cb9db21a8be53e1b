package ir.cyverio.kanape.ui.comment;

public interface CommentFragment_GeneratedInjector {
  /**
   * Hilt fills a CommentFragment's injected fields through this method.
   */
  void injectCommentFragment(CommentFragment commentFragment);
}
