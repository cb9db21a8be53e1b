/*
 * Registers HomeViewModel with Hilt's view model lookup. KeyModule adds the class name to a set of
 * strings, and BindsModule maps the same name to the view model, so both strings have to stay
 * identical.
 */
package ir.cyverio.kanape.ui.main.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ir.cyverio.kanape.ui.main.home.HomeViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("ir.cyverio.kanape.ui.main.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }
}
