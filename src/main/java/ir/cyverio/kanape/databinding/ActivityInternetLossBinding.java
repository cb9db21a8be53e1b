/*
 * Wraps the activity_internet_loss layout in one object that holds its root ConstraintLayout and
 * four child views as fields, so callers read fields instead of repeating lookups. Both inflate
 * overloads build the view tree and end in bind; bind can also be called on a tree that already
 * exists. bind looks up each child by id in a fixed order and either returns a fully populated
 * instance or throws, so a returned binding never holds a null view.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import ir.cyverio.kanape.R;

public final class ActivityInternetLossBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to ConstraintLayout; getRoot hands back this same object
     * under that type.
     */
    private final ConstraintLayout rootView;

    public final AppCompatTextView appCompatTextView4;

    public final LinearLayout linearLayoutRetry;

    public final LottieAnimationView lottieAnimationView;

    public final AppCompatTextView txtViewDownloads;

    /**
     * Private, so instances come only from bind, which has already checked every view argument for
     * null.
     */
    private ActivityInternetLossBinding(ConstraintLayout rootView,
            AppCompatTextView appCompatTextView4, LinearLayout linearLayoutRetry,
            LottieAnimationView lottieAnimationView, AppCompatTextView txtViewDownloads) {
        this.rootView = rootView;
        this.appCompatTextView4 = appCompatTextView4;
        this.linearLayoutRetry = linearLayoutRetry;
        this.lottieAnimationView = lottieAnimationView;
        this.txtViewDownloads = txtViewDownloads;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityInternetLossBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to derive layout parameters from, and the
        // new view stays detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityInternetLossBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent together with false lets the inflater build LayoutParams from the parent
        // without attaching the view, and the attach is done just below, so a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_internet_loss, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityInternetLossBinding bind(@androidx.annotation.NonNull View rootView) {
        // The first missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.appCompatTextView4;
            AppCompatTextView appCompatTextView4 = rootView.findViewById(id);
            if (appCompatTextView4 == null) {
                break missingId;
            }

            id = R.id.linear_layout_retry;
            LinearLayout linearLayoutRetry = rootView.findViewById(id);
            if (linearLayoutRetry == null) {
                break missingId;
            }

            id = R.id.lottieAnimationView;
            LottieAnimationView lottieAnimationView = rootView.findViewById(id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            id = R.id.txtView_downloads;
            AppCompatTextView txtViewDownloads = rootView.findViewById(id);
            if (txtViewDownloads == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout,
            // even when all four lookups succeeded.
            return new ActivityInternetLossBinding((ConstraintLayout) rootView, appCompatTextView4,
                    linearLayoutRetry, lottieAnimationView, txtViewDownloads);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
