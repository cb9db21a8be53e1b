/*
 * Builds EditProfileViewModel instances for Dagger: get() asks the stored provider for an
 * EditProfiletRepository and hands it to newInstance, which calls the view model's constructor.
 */
package ir.cyverio.kanape.ui.profile;

import dagger.internal.Factory;

import ir.cyverio.kanape.repository.EditProfiletRepository;

import javax.inject.Provider;

public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  /**
   * Queried on every get() call, so the repository's lifetime follows this provider's scope.
   */
  private final Provider<EditProfiletRepository> editProfiletRepositoryProvider;

  public EditProfileViewModel_Factory(
      Provider<EditProfiletRepository> editProfiletRepositoryProvider) {
    this.editProfiletRepositoryProvider = editProfiletRepositoryProvider;
  }

  @Override
  public EditProfileViewModel get() {
    return newInstance(editProfiletRepositoryProvider.get());
  }

  public static EditProfileViewModel_Factory create(
      Provider<EditProfiletRepository> editProfiletRepositoryProvider) {
    return new EditProfileViewModel_Factory(editProfiletRepositoryProvider);
  }

  /**
   * Static so a caller already holding a repository can build the view model without a factory.
   */
  public static EditProfileViewModel newInstance(
      EditProfiletRepository editProfiletRepository) {
    return new EditProfileViewModel(editProfiletRepository);
  }
}
