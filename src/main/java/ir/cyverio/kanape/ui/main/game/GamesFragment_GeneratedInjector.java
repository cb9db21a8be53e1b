/*
 * Declares the method a Dagger component implements to inject members into a GamesFragment.
 */
package ir.cyverio.kanape.ui.main.game;

public interface GamesFragment_GeneratedInjector {
  void injectGamesFragment(GamesFragment gamesFragment);
}
