/*
 * Registers LoginViewModel with the Dagger graph in two parts: a map entry from its qualified name
 * to the view model, and that same name in a string set.
 */
package ir.cyverio.kanape.ui.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("ir.cyverio.kanape.ui.auth.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the map key above and LoginViewModel's qualified name.
      return "ir.cyverio.kanape.ui.auth.LoginViewModel";
    }
  }
}
