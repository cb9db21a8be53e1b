// A stand-in for the hilt-android wrapper of later versions (2.33-beta lacks it): DefaultViewModelFactories.ActivityEntryPoint.
package dagger.hilt.android.internal.lifecycle;

/**
 * The activity component implements this, so DefaultViewModelFactories.getActivityFactory finds
 * the 2.33-beta ActivityEntryPoint on it.
 */
public interface HiltWrapper_DefaultViewModelFactories_ActivityEntryPoint extends DefaultViewModelFactories.ActivityEntryPoint {
}
