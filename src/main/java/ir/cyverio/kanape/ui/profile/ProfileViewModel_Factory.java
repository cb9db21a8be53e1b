/*
 * Builds ProfileViewModel instances for Dagger: get() asks the stored provider for a
 * ProfiletRepository and hands it to newInstance, which calls the view model's constructor.
 */
package ir.cyverio.kanape.ui.profile;

import dagger.internal.Factory;

import ir.cyverio.kanape.repository.ProfiletRepository;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Queried on every get() call, so the repository's lifetime follows this provider's scope.
   */
  private final Provider<ProfiletRepository> profiletRepositoryProvider;

  public ProfileViewModel_Factory(Provider<ProfiletRepository> profiletRepositoryProvider) {
    this.profiletRepositoryProvider = profiletRepositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    return newInstance(profiletRepositoryProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<ProfiletRepository> profiletRepositoryProvider) {
    return new ProfileViewModel_Factory(profiletRepositoryProvider);
  }

  /**
   * Static so a caller already holding a repository can skip the factory.
   */
  public static ProfileViewModel newInstance(ProfiletRepository profiletRepository) {
    return new ProfileViewModel(profiletRepository);
  }
}
