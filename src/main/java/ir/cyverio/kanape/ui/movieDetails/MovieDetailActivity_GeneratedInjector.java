/*
 * Declares the one method that injects the movie detail activity's dependencies.
 */
package ir.cyverio.kanape.ui.movieDetails;

public interface MovieDetailActivity_GeneratedInjector {
  void injectMovieDetailActivity(MovieDetailActivity movieDetailActivity);
}
