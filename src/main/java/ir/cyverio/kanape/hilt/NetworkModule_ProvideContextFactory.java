/*
 * Dagger factory that turns the Application from its provider into the Context binding through
 * NetworkModule.provideContext. Each get call asks the provider again and keeps nothing.
 * checkNotNullFromProvides throws if the module returns null, so a Context obtained from here is
 * never null.
 */
package ir.cyverio.kanape.hilt;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideContextFactory implements Factory<Context> {
  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvideContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(applicationProvider.get());
  }

  public static NetworkModule_ProvideContextFactory create(
      Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideContextFactory(applicationProvider);
  }

  public static Context provideContext(Application application) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideContext(application));
  }
}
