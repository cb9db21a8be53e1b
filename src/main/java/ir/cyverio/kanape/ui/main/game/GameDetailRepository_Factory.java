/*
 * Builds GameDetailRepository instances for Dagger; get pulls an AppService from its provider and
 * passes it to newInstance, which calls the constructor.
 */
package ir.cyverio.kanape.ui.main.game;

import dagger.internal.Factory;

import ir.cyverio.kanape.api.AppService;

import javax.inject.Provider;

public final class GameDetailRepository_Factory implements Factory<GameDetailRepository> {
  /**
   * Queried on every get, so each call yields a new repository built around whatever AppService
   * the provider returns.
   */
  private final Provider<AppService> appServiceProvider;

  public GameDetailRepository_Factory(Provider<AppService> appServiceProvider) {
    this.appServiceProvider = appServiceProvider;
  }

  @Override
  public GameDetailRepository get() {
    return newInstance(appServiceProvider.get());
  }

  public static GameDetailRepository_Factory create(Provider<AppService> appServiceProvider) {
    return new GameDetailRepository_Factory(appServiceProvider);
  }

  /**
   * Lets a caller that already holds an AppService build the repository without providers.
   */
  public static GameDetailRepository newInstance(AppService appService) {
    return new GameDetailRepository(appService);
  }
}
