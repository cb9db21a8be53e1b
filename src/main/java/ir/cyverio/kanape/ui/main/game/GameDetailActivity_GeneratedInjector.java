/*
 * Declares the method a Dagger component implements to inject members into a GameDetailActivity.
 */
package ir.cyverio.kanape.ui.main.game;

public interface GameDetailActivity_GeneratedInjector {
  void injectGameDetailActivity(GameDetailActivity gameDetailActivity);
}
