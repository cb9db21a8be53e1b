/*
 * Builds SettingViewModel instances for Dagger: get() asks the stored provider for a
 * SettingRepository and hands it to newInstance, which calls the view model's constructor.
 */
package ir.cyverio.kanape.ui.setting.fragments;

import dagger.internal.Factory;

import ir.cyverio.kanape.repository.SettingRepository;

import javax.inject.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  /**
   * Queried on every get() call, so the repository's lifetime follows this provider's scope.
   */
  private final Provider<SettingRepository> settingRepositoryProvider;

  public SettingViewModel_Factory(Provider<SettingRepository> settingRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public SettingViewModel get() {
    return newInstance(settingRepositoryProvider.get());
  }

  public static SettingViewModel_Factory create(
      Provider<SettingRepository> settingRepositoryProvider) {
    return new SettingViewModel_Factory(settingRepositoryProvider);
  }

  /**
   * Static so a caller already holding a repository can skip the factory.
   */
  public static SettingViewModel newInstance(SettingRepository settingRepository) {
    return new SettingViewModel(settingRepository);
  }
}
