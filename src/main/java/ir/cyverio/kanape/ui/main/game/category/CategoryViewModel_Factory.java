/*
 * Builds CategoryViewModel instances for Dagger from a CategoryRepository provider; get resolves
 * the repository and passes it to newInstance, which calls the constructor.
 */
package ir.cyverio.kanape.ui.main.game.category;

import dagger.internal.Factory;

import ir.cyverio.kanape.repository.CategoryRepository;

import javax.inject.Provider;

public final class CategoryViewModel_Factory implements Factory<CategoryViewModel> {
  /**
   * A provider rather than a repository, so each get call asks it again and builds a new
   * CategoryViewModel; whether the repository is shared depends on the provider.
   */
  private final Provider<CategoryRepository> mainRepositoryProvider;

  public CategoryViewModel_Factory(Provider<CategoryRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public CategoryViewModel get() {
    return newInstance(mainRepositoryProvider.get());
  }

  public static CategoryViewModel_Factory create(
      Provider<CategoryRepository> mainRepositoryProvider) {
    return new CategoryViewModel_Factory(mainRepositoryProvider);
  }

  /**
   * Lets a caller that already holds a CategoryRepository build the ViewModel without providers.
   */
  public static CategoryViewModel newInstance(CategoryRepository mainRepository) {
    return new CategoryViewModel(mainRepository);
  }
}
