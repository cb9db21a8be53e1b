/*
 * Provides the OkHttpClient by handing NetworkModule a logging interceptor and a Context, each
 * taken from its own provider. get resolves both inputs on every call. The static okHttpClient
 * method lets callers that already hold the inputs build a client directly, with the same null
 * check on the module's result.
 */
package ir.cyverio.kanape.hilt;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<Context> provideContextProvider;

  public NetworkModule_OkHttpClientFactory(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Context> provideContextProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.provideContextProvider = provideContextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor provider is read before the context provider, and both are resolved before
    // the module is called.
    return okHttpClient(httpLoggingInterceptorProvider.get(), provideContextProvider.get());
  }

  public static NetworkModule_OkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Context> provideContextProvider) {
    return new NetworkModule_OkHttpClientFactory(httpLoggingInterceptorProvider, provideContextProvider);
  }

  public static OkHttpClient okHttpClient(HttpLoggingInterceptor httpLoggingInterceptor,
      Context context) {
    // Throws NullPointerException if the module returns null, instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.okHttpClient(httpLoggingInterceptor, context));
  }
}
