/*
 * Gives typed access to a long banner item layout: a ConstraintLayout root with one
 * AppCompatImageView. The inflate overloads inflate the view tree and call bind. bind finds the
 * image by id and builds the instance, or throws a NullPointerException naming the id if it is
 * absent.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class BannerLongItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgViewBannerLong;

  private BannerLongItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgViewBannerLong) {
    this.rootView = rootView;
    this.imgViewBannerLong = imgViewBannerLong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerLongItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerLongItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the root, not the parent, is returned. If
    // attachToParent is true, the root is added afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.banner_long_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerLongItemListBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup decides the outcome. When img_view_banner_long is absent, control leaves
    // the block and the exception names that id.
    missingId: {
      id = R.id.img_view_banner_long;
      AppCompatImageView imgViewBannerLong = rootView.findViewById(id);
      if (imgViewBannerLong == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new BannerLongItemListBinding((ConstraintLayout) rootView, imgViewBannerLong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
