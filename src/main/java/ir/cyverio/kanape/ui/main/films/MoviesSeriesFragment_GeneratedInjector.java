/*
 * Declares the method a Dagger component implements to inject members into a MoviesSeriesFragment.
 */
package ir.cyverio.kanape.ui.main.films;

public interface MoviesSeriesFragment_GeneratedInjector {
  void injectMoviesSeriesFragment(MoviesSeriesFragment moviesSeriesFragment);
}
