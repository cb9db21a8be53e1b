/*
 * Binds the activity_splash layout: a RelativeLayout root holding a Lottie animation view with the
 * imgView ID. inflate builds the tree and passes it to bind, which checks for that one child and
 * returns a binding, or throws a NullPointerException naming the ID when the child is absent.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import ir.cyverio.kanape.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LottieAnimationView imgView;

    /**
     * The same object as rootView; bind fills both from one cast of the root.
     */
    @NonNull
    public final RelativeLayout relativeLayoutSplash;

    private ActivitySplashBinding(@NonNull RelativeLayout rootView,
            @NonNull LottieAnimationView imgView,
            @NonNull RelativeLayout relativeLayoutSplash) {
        this.rootView = rootView;
        this.imgView = imgView;
        this.relativeLayoutSplash = relativeLayoutSplash;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies the root's layout params; a true attachToParent needs a non-null
        // parent for the addView below.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.imgView;
            LottieAnimationView imgView = rootView.findViewById(R.id.imgView);
            if (imgView == null) {
                break missingId;
            }

            // No lookup, since this is the root itself; a root of another type throws
            // ClassCastException here rather than the missing-ID error.
            RelativeLayout relativeLayoutSplash = (RelativeLayout) rootView;

            return new ActivitySplashBinding((RelativeLayout) rootView, imgView,
                    relativeLayoutSplash);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
