/*
 * Dagger factory that makes AppService by calling NetworkModule.provideAppService with a Retrofit
 * taken from its provider. It keeps no result, so each get call asks the provider again and builds
 * a new Retrofit proxy. checkNotNullFromProvides throws if the module returns null.
 */
package ir.cyverio.kanape.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.cyverio.kanape.api.AppService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAppServiceFactory implements Factory<AppService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAppServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppService get() {
    return provideAppService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideAppServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAppServiceFactory(retrofitProvider);
  }

  public static AppService provideAppService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAppService(retrofit));
  }
}
