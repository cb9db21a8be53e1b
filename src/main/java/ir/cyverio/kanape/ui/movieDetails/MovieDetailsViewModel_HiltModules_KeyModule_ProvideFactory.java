/*
 * Wraps KeyModule's class-name string in a Factory. create returns one shared instance from a
 * holder class, which is loaded on first use. get delegates to provide, which returns the key
 * after a non-null check.
 */
package ir.cyverio.kanape.ui.movieDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MovieDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MovieDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MovieDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MovieDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MovieDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
