/*
 * Exposes KeyModule's key string as a Dagger Factory; get() and provide() both return it after a
 * null check, and create() hands out one shared stateless instance.
 */
package ir.cyverio.kanape.ui.seriesDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SeriesDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SeriesDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SeriesDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded only on the first create() call, so the single instance is built lazily without
   * locking.
   */
  private static final class InstanceHolder {
    private static final SeriesDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SeriesDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
