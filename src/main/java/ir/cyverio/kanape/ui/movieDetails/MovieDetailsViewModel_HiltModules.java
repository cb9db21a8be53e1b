/*
 * Contributes MovieDetailsViewModel to Hilt's view model registry. KeyModule returns the fully
 * qualified class name for a set of keys, and BindsModule binds the view model into a map under
 * that same string.
 */
package ir.cyverio.kanape.ui.movieDetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MovieDetailsViewModel_HiltModules {
  private MovieDetailsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ir.cyverio.kanape.ui.movieDetails.MovieDetailsViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("ir.cyverio.kanape.ui.movieDetails.MovieDetailsViewModel")
    public abstract ViewModel binds(MovieDetailsViewModel vm);
  }
}
