/*
 * Registers ProfileViewModel with Hilt's view-model lookup through two Dagger modules: KeyModule
 * adds the class's fully qualified name to a string set, and BindsModule maps that same string to
 * the instance as a ViewModel.
 */
package ir.cyverio.kanape.ui.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ir.cyverio.kanape.ui.profile.ProfileViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * This map key must match the string KeyModule returns exactly.
     */
    @Binds
    @IntoMap
    @StringKey("ir.cyverio.kanape.ui.profile.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel vm);
  }
}
