package ir.cyverio.kanape;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of AppKanape. It owns the singleton component, built on first use from the application
 * context, and injects AppKanape in onCreate before the subclass body runs.
 */
public abstract class Hilt_AppKanape extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerAppKanape_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_AppKanape.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Safe only because AppKanape is the one class that extends Hilt_AppKanape.
    ((AppKanape_GeneratedInjector) generatedComponent()).injectAppKanape(UnsafeCasts.<AppKanape>unsafeCast(this));
    super.onCreate();
  }
}
