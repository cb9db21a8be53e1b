/*
 * Each attach wraps the host context once and then injects the fragment through a component
 * manager that is built lazily and kept for the instance. The context and the layout inflater this
 * fragment hands out both wrap that component, so lookups through them reach its bindings. The
 * wrapper, manager and injected flag are shared across these methods, and injection depends on
 * super.onAttach having set the host context first.
 */
package ir.cyverio.kanape.ui.main.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ir.cyverio.kanape.common.BaseFragment;

/**
 * Base of SearchFragment. It injects SearchFragment through the fragment component when attached,
 * gives the fragment a context that reaches that component, and makes Hilt's factory the default
 * one, so ViewModelProvider(this) builds the @Inject view models that the component maps by class
 * name.
 */
public abstract class Hilt_SearchFragment<V extends ViewModel> extends BaseFragment<V> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Either onAttach overload may run, and one attach can run both, so this flag keeps injection to
   * one run per fragment instance.
   */
  private boolean injected = false;

  Hilt_SearchFragment(Class<V> classType) {
    super(classType);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @SuppressWarnings("deprecation")
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // When the fragment is attached again, the stored wrapper must point at the same activity. A
    // different activity makes this throw IllegalStateException.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Only initialize it once.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // With no host and no wrapper yet, this returns null as a plain fragment would. Once a wrapper
    // exists, it is returned even after detach.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call creates a new wrapper around the inflater the superclass returns. Views inflated
    // with it then reach this fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Subclasses may override createComponentManager. The locking here ensures it runs at
          // most once per instance.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // Safe only because SearchFragment is the one class that extends Hilt_SearchFragment.
      ((SearchFragment_GeneratedInjector) this.generatedComponent()).injectSearchFragment(UnsafeCasts.<SearchFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }
}
