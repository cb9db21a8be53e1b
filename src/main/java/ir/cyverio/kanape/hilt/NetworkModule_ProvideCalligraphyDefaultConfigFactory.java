/*
 * Provides the ViewPump configuration from NetworkModule's provideCalligraphyDefaultConfig, which
 * takes no inputs. The factory itself is a single instance held in a lazily loaded holder class.
 */
package ir.cyverio.kanape.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.github.inflationx.viewpump.ViewPump;

public final class NetworkModule_ProvideCalligraphyDefaultConfigFactory implements Factory<ViewPump> {
  @Override
  public ViewPump get() {
    return provideCalligraphyDefaultConfig();
  }

  public static NetworkModule_ProvideCalligraphyDefaultConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ViewPump provideCalligraphyDefaultConfig() {
    // A null ViewPump from the module throws here, so no caller of this factory receives null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCalligraphyDefaultConfig());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideCalligraphyDefaultConfigFactory INSTANCE = new NetworkModule_ProvideCalligraphyDefaultConfigFactory();
  }
}
