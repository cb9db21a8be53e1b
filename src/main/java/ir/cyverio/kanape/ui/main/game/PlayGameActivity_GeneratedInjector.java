/*
 * Declares the method a Dagger component implements to inject members into a PlayGameActivity.
 */
package ir.cyverio.kanape.ui.main.game;

public interface PlayGameActivity_GeneratedInjector {
  void injectPlayGameActivity(PlayGameActivity playGameActivity);
}
