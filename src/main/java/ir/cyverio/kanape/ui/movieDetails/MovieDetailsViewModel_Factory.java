/*
 * Creates MovieDetailsViewModel objects from a MovieDetailRepository provider. create just wraps
 * the provider. get asks it for a repository each time a view model is requested and passes the
 * result to newInstance, which builds the view model with that repository.
 */
package ir.cyverio.kanape.ui.movieDetails;

import dagger.internal.Factory;

import ir.cyverio.kanape.repository.MovieDetailRepository;

import javax.inject.Provider;

public final class MovieDetailsViewModel_Factory implements Factory<MovieDetailsViewModel> {
  private final Provider<MovieDetailRepository> movieDetailRepositoryProvider;

  public MovieDetailsViewModel_Factory(
      Provider<MovieDetailRepository> movieDetailRepositoryProvider) {
    this.movieDetailRepositoryProvider = movieDetailRepositoryProvider;
  }

  @Override
  public MovieDetailsViewModel get() {
    return newInstance(movieDetailRepositoryProvider.get());
  }

  public static MovieDetailsViewModel_Factory create(
      Provider<MovieDetailRepository> movieDetailRepositoryProvider) {
    return new MovieDetailsViewModel_Factory(movieDetailRepositoryProvider);
  }

  public static MovieDetailsViewModel newInstance(
      MovieDetailRepository movieDetailRepository) {
    return new MovieDetailsViewModel(movieDetailRepository);
  }
}
