// A stand-in for the hilt-android wrapper of later versions (2.33-beta lacks it): HiltViewModelFactory.ViewModelFactoriesEntryPoint.
package dagger.hilt.android.internal.lifecycle;

/**
 * The view model component implements this, so HiltViewModelFactory finds the 2.33-beta
 * ViewModelFactoriesEntryPoint on it.
 */
public interface HiltWrapper_HiltViewModelFactory_ViewModelFactoriesEntryPoint extends HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
