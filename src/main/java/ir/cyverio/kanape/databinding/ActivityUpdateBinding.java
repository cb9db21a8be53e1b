/*
 * Binds the activity_update layout, whose ConstraintLayout root contains a button, an image view
 * and a text view found by their error IDs. bind looks them up in that order and builds the
 * binding only when all three are present; otherwise the first absent ID is reported in a
 * NullPointerException. Both inflate methods end in bind, so they share that check.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class ActivityUpdateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton buttonError;

    @NonNull
    public final AppCompatImageView imageViewError;

    @NonNull
    public final AppCompatTextView textViewError;

    private ActivityUpdateBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton buttonError, @NonNull AppCompatImageView imageViewError,
            @NonNull AppCompatTextView textViewError) {
        this.rootView = rootView;
        this.buttonError = buttonError;
        this.imageViewError = imageViewError;
        this.textViewError = textViewError;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attaching happens in the addView below, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpdateBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported by name.
        int id;
        missingId: {
            // If image_view_error and text_view_error are both absent, the message names
            // image_view_error, since the block breaks on the first null.
            id = R.id.button_error;
            AppCompatButton buttonError = rootView.findViewById(R.id.button_error);
            if (buttonError == null) {
                break missingId;
            }

            id = R.id.image_view_error;
            AppCompatImageView imageViewError = rootView.findViewById(R.id.image_view_error);
            if (imageViewError == null) {
                break missingId;
            }

            id = R.id.text_view_error;
            AppCompatTextView textViewError = rootView.findViewById(R.id.text_view_error);
            if (textViewError == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed, so a missing child is
            // reported before a root of the wrong type.
            return new ActivityUpdateBinding((ConstraintLayout) rootView, buttonError, imageViewError, textViewError);
        }
        // getResourceName turns id into a readable name, such as one ending in id/button_error
        // when that button was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
