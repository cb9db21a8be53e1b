/*
 * Builds GameViewModel instances for Dagger; get resolves a GameDetailRepository from its provider
 * and hands it to newInstance, which calls the constructor.
 */
package ir.cyverio.kanape.ui.main.game;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameViewModel_Factory implements Factory<GameViewModel> {
  /**
   * Queried on every get, so each call makes a new GameViewModel; the repository's sharing depends
   * on this provider.
   */
  private final Provider<GameDetailRepository> repositoryProvider;

  public GameViewModel_Factory(Provider<GameDetailRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GameViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static GameViewModel_Factory create(Provider<GameDetailRepository> repositoryProvider) {
    return new GameViewModel_Factory(repositoryProvider);
  }

  public static GameViewModel newInstance(GameDetailRepository repository) {
    return new GameViewModel(repository);
  }
}
