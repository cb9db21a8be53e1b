/*
 * Provides a GsonConverterFactory that NetworkModule builds from the Gson supplied by the given
 * provider. The converter therefore uses whatever Gson that provider yields.
 */
package ir.cyverio.kanape.hilt;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_GsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final Provider<Gson> gsonProvider;

  public NetworkModule_GsonConverterFactoryFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    // The Gson is fetched on every call and passed to the static method, which also rejects a null
    // result from the module.
    return gsonConverterFactory(gsonProvider.get());
  }

  public static NetworkModule_GsonConverterFactoryFactory create(Provider<Gson> gsonProvider) {
    return new NetworkModule_GsonConverterFactoryFactory(gsonProvider);
  }

  public static GsonConverterFactory gsonConverterFactory(Gson gson) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.gsonConverterFactory(gson));
  }
}
