/*
 * Builds HomeViewModel instances from a MainRepository provider. create only stores the provider,
 * and get asks it for a repository on every call before passing it to newInstance, which
 * constructs the view model.
 */
package ir.cyverio.kanape.ui.main.home;

import dagger.internal.Factory;

import ir.cyverio.kanape.repository.MainRepository;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  public HomeViewModel_Factory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // The repository is resolved here, when a view model is requested, not when the factory is
    // built.
    return newInstance(mainRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<MainRepository> mainRepositoryProvider) {
    return new HomeViewModel_Factory(mainRepositoryProvider);
  }

  public static HomeViewModel newInstance(MainRepository mainRepository) {
    return new HomeViewModel(mainRepository);
  }
}
