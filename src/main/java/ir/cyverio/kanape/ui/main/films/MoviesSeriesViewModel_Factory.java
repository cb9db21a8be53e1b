/*
 * Builds MoviesSeriesViewModel instances for Dagger from a SportsRepository provider; get resolves
 * the repository and passes it to newInstance, which calls the constructor.
 */
package ir.cyverio.kanape.ui.main.films;

import dagger.internal.Factory;

import ir.cyverio.kanape.repository.SportsRepository;

import javax.inject.Provider;

public final class MoviesSeriesViewModel_Factory implements Factory<MoviesSeriesViewModel> {
  /**
   * A provider rather than a repository, so every get call asks it again; whether the same
   * repository comes back depends on the provider.
   */
  private final Provider<SportsRepository> sportsRepositoryProvider;

  public MoviesSeriesViewModel_Factory(Provider<SportsRepository> sportsRepositoryProvider) {
    this.sportsRepositoryProvider = sportsRepositoryProvider;
  }

  @Override
  public MoviesSeriesViewModel get() {
    return newInstance(sportsRepositoryProvider.get());
  }

  public static MoviesSeriesViewModel_Factory create(
      Provider<SportsRepository> sportsRepositoryProvider) {
    return new MoviesSeriesViewModel_Factory(sportsRepositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository build the ViewModel without going through
   * providers.
   */
  public static MoviesSeriesViewModel newInstance(SportsRepository sportsRepository) {
    return new MoviesSeriesViewModel(sportsRepository);
  }
}
