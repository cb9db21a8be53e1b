/*
 * Binds the progress layout, whose RelativeLayout root holds one LottieAnimationView, and exposes
 * that view as a non-null field. inflate builds the tree and delegates to bind. bind either finds
 * the animation view by ID and builds the binding, or throws with the resource name of that ID.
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

public final class ProgressViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView progressAnimationView;

  private ProgressViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView progressAnimationView) {
    this.rootView = rootView;
    this.progressAnimationView = progressAnimationView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the inflater returns the RelativeLayout root; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so on failure id is always R.id.progressAnimationView.
      id = R.id.progressAnimationView;
      LottieAnimationView progressAnimationView = rootView.findViewById(id);
      if (progressAnimationView == null) {
        break missingId;
      }

      // Requires the bound view itself to be a RelativeLayout, otherwise ClassCastException is
      // thrown.
      return new ProgressViewBinding((RelativeLayout) rootView, progressAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
