/*
 * Binds the activity_login layout, whose root is a RelativeLayout, and exposes no child views, so
 * the binding carries only that root.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class ActivityLoginBinding implements ViewBinding {
    private final RelativeLayout rootView;

    private ActivityLoginBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // This is the same inflate-then-attach sequence as the other bindings, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityLoginBinding bind(@androidx.annotation.NonNull View rootView) {
        // There are no children to look up, so this check is the only guard against a null view,
        // and the cast below throws if the root is another class.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityLoginBinding((RelativeLayout) rootView);
    }
}
