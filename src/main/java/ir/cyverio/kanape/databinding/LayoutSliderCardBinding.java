/*
 * Binds the layout_slider_card layout, whose root is itself a CircleImageView with no children to
 * look up. bind casts the given view to that type and stores it both as the root and as the public
 * image field, so the two point to the same view.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;
import ir.cyverio.kanape.utils.CircleImageView;

public final class LayoutSliderCardBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  @NonNull
  public final CircleImageView image;

  private LayoutSliderCardBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSliderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSliderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_slider_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSliderCardBinding bind(@NonNull View rootView) {
    // There is no id to report here, so a null view fails with a NullPointerException carrying
    // only the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a CircleImageView throws ClassCastException here.
    CircleImageView image = (CircleImageView) rootView;

    return new LayoutSliderCardBinding((CircleImageView) rootView, image);
  }
}
