/*
 * Provides the HTTP logging interceptor built by NetworkModule. It has no dependencies, so one
 * factory instance, held in the nested holder class, serves all callers.
 */
package ir.cyverio.kanape.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_HttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return httpLoggingInterceptor();
  }

  public static NetworkModule_HttpLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor httpLoggingInterceptor() {
    // Each call asks the module again, so whether callers share one interceptor depends on the
    // module and on scoping. A null result throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.httpLoggingInterceptor());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_HttpLoggingInterceptorFactory INSTANCE = new NetworkModule_HttpLoggingInterceptorFactory();
  }
}
