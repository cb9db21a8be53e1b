/*
 * Registers EditProfileViewModel with Hilt's view-model lookup through two Dagger modules:
 * KeyModule adds the class's fully qualified name to a string set, and BindsModule maps that same
 * string to the instance as a ViewModel.
 */
package ir.cyverio.kanape.ui.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditProfileViewModel_HiltModules {
  private EditProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ir.cyverio.kanape.ui.profile.EditProfileViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * This map key must match the string KeyModule returns exactly.
     */
    @Binds
    @IntoMap
    @StringKey("ir.cyverio.kanape.ui.profile.EditProfileViewModel")
    public abstract ViewModel binds(EditProfileViewModel vm);
  }
}
