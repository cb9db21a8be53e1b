/*
 * Creates MovieSeriesPopViewModel objects from a MovieSeriesPopRepository provider. create only
 * stores the provider. get fetches a repository each time a view model is requested and hands it
 * to newInstance, which can also be called directly when a repository is already at hand.
 */
package ir.cyverio.kanape.ui.main.popUp;

import dagger.internal.Factory;

import ir.cyverio.kanape.repository.MovieSeriesPopRepository;

import javax.inject.Provider;

public final class MovieSeriesPopViewModel_Factory implements Factory<MovieSeriesPopViewModel> {
  private final Provider<MovieSeriesPopRepository> movieSeriesPopRepositoryProvider;

  public MovieSeriesPopViewModel_Factory(
      Provider<MovieSeriesPopRepository> movieSeriesPopRepositoryProvider) {
    this.movieSeriesPopRepositoryProvider = movieSeriesPopRepositoryProvider;
  }

  @Override
  public MovieSeriesPopViewModel get() {
    return newInstance(movieSeriesPopRepositoryProvider.get());
  }

  public static MovieSeriesPopViewModel_Factory create(
      Provider<MovieSeriesPopRepository> movieSeriesPopRepositoryProvider) {
    return new MovieSeriesPopViewModel_Factory(movieSeriesPopRepositoryProvider);
  }

  public static MovieSeriesPopViewModel newInstance(
      MovieSeriesPopRepository movieSeriesPopRepository) {
    return new MovieSeriesPopViewModel(movieSeriesPopRepository);
  }
}
