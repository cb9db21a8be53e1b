// A stand-in for the hilt-android wrapper of later versions (2.33-beta lacks it): DefaultViewModelFactories.FragmentEntryPoint.
package dagger.hilt.android.internal.lifecycle;

/**
 * The fragment component implements this, so DefaultViewModelFactories.getFragmentFactory finds
 * the 2.33-beta FragmentEntryPoint on it.
 */
public interface HiltWrapper_DefaultViewModelFactories_FragmentEntryPoint extends DefaultViewModelFactories.FragmentEntryPoint {
}
