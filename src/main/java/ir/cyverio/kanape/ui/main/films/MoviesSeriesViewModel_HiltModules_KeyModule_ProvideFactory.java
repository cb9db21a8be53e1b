/*
 * Exposes the MoviesSeriesViewModel key string to Dagger as a factory; get and the static provide
 * both return what KeyModule.provide gives.
 */
package ir.cyverio.kanape.ui.main.films;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoviesSeriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MoviesSeriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of passing on a null from KeyModule.provide.
    return Preconditions.checkNotNullFromProvides(MoviesSeriesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the single shared instance is built on the first create call and returned by
   * every later one.
   */
  private static final class InstanceHolder {
    private static final MoviesSeriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoviesSeriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
