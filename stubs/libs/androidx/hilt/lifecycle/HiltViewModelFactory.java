// A stand-in for androidx.hilt:hilt-lifecycle-viewmodel (not served): its HiltViewModelFactory.
package androidx.hilt.lifecycle;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

/**
 * Builds a view model through its ViewModelAssistedFactory when the map has one for its class,
 * and hands every other class on to the SavedStateViewModelFactory.
 */
public final class HiltViewModelFactory implements ViewModelProvider.Factory {
  private final SavedStateViewModelFactory mDelegateFactory;

  private final AbstractSavedStateViewModelFactory mAssistedFactory;

  private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> mViewModelFactories;

  HiltViewModelFactory(@NonNull SavedStateRegistryOwner owner, @Nullable Bundle defaultArgs,
      @NonNull SavedStateViewModelFactory delegateFactory,
      @NonNull Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
    this.mDelegateFactory = delegateFactory;
    this.mViewModelFactories = viewModelFactories;
    this.mAssistedFactory = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
      @SuppressWarnings("unchecked")
      @NonNull
      @Override
      protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass,
          @NonNull SavedStateHandle handle) {
        return (T) mViewModelFactories.get(modelClass.getCanonicalName()).get().create(handle);
      }
    };
  }

  @NonNull
  @Override
  public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    if (mViewModelFactories.get(modelClass.getCanonicalName()) == null) {
      return mDelegateFactory.create(modelClass);
    }
    return mAssistedFactory.create(modelClass);
  }
}
