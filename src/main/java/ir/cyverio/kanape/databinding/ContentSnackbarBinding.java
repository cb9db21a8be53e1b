/*
 * Wraps the content_snackbar layout, whose root must be a LinearLayout, with final fields for its
 * message and try-again text views. inflate creates the tree and hands it to bind. bind finds each
 * child by ID and throws a NullPointerException naming the first absent one; otherwise it builds
 * the binding through the private constructor. The layout field and getRoot return the same root
 * object.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class ContentSnackbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AppCompatTextView txtMessage;

  @NonNull
  public final AppCompatTextView txtTryAgain;

  private ContentSnackbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull AppCompatTextView txtMessage, @NonNull AppCompatTextView txtTryAgain) {
    this.rootView = rootView;
    this.layout = layout;
    this.txtMessage = txtMessage;
    this.txtTryAgain = txtTryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root rather than parent. Attaching is
    // done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.content_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSnackbarBinding bind(@NonNull View rootView) {
    // This cast runs before any ID lookup, so a root of another type throws ClassCastException
    // rather than the missing-view error.
    LinearLayout layout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.txt_message;
      AppCompatTextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_try_again;
      AppCompatTextView txtTryAgain = rootView.findViewById(id);
      if (txtTryAgain == null) {
        break missingId;
      }

      return new ContentSnackbarBinding((LinearLayout) rootView, layout, txtMessage, txtTryAgain);
    }
    // id still holds the ID that failed. For example, it is txt_try_again when the message view
    // exists but the try-again view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
