/*
 * Supplies a Retrofit instance by asking the OkHttpClient and GsonConverterFactory providers for
 * their values and passing them to NetworkModule's getRetrofit. Each call to get resolves both
 * providers again and calls the module anew. Whether instances are shared depends on how those
 * providers are scoped.
 */
package ir.cyverio.kanape.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_GetRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public NetworkModule_GetRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    return getRetrofit(okHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  /**
   * Builds the factory from its two providers and adds nothing beyond the constructor.
   */
  public static NetworkModule_GetRetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new NetworkModule_GetRetrofitFactory(okHttpClientProvider, gsonConverterFactoryProvider);
  }

  public static Retrofit getRetrofit(OkHttpClient okHttpClient,
      GsonConverterFactory gsonConverterFactory) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // Retrofit.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.getRetrofit(okHttpClient, gsonConverterFactory));
  }
}
