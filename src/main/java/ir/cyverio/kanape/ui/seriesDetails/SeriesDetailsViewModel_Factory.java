/*
 * Builds SeriesDetailsViewModel instances for Dagger: get() asks the stored provider for a
 * SeriesDetailsRepository and hands it to newInstance, which calls the view model's constructor.
 */
package ir.cyverio.kanape.ui.seriesDetails;

import dagger.internal.Factory;

import ir.cyverio.kanape.repository.SeriesDetailsRepository;

import javax.inject.Provider;

public final class SeriesDetailsViewModel_Factory implements Factory<SeriesDetailsViewModel> {
  /**
   * Queried on every get() call, so the repository's lifetime follows this provider's scope rather
   * than this factory's.
   */
  private final Provider<SeriesDetailsRepository> seriesDetailsRepositoryProvider;

  public SeriesDetailsViewModel_Factory(
      Provider<SeriesDetailsRepository> seriesDetailsRepositoryProvider) {
    this.seriesDetailsRepositoryProvider = seriesDetailsRepositoryProvider;
  }

  @Override
  public SeriesDetailsViewModel get() {
    return newInstance(seriesDetailsRepositoryProvider.get());
  }

  public static SeriesDetailsViewModel_Factory create(
      Provider<SeriesDetailsRepository> seriesDetailsRepositoryProvider) {
    return new SeriesDetailsViewModel_Factory(seriesDetailsRepositoryProvider);
  }

  /**
   * Static so a caller already holding a repository can build the view model without a factory.
   */
  public static SeriesDetailsViewModel newInstance(
      SeriesDetailsRepository seriesDetailsRepository) {
    return new SeriesDetailsViewModel(seriesDetailsRepository);
  }
}
