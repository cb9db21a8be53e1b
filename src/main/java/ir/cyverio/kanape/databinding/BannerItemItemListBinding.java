/*
 * Gives typed access to a banner item layout: a LinearLayout root holding one AppCompatImageView.
 * The inflate overloads inflate the view tree and call bind. bind finds the image view or throws a
 * NullPointerException naming its id.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class BannerItemItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgViewItem;

  private BannerItemItemListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgViewItem) {
    this.rootView = rootView;
    this.imgViewItem = imgViewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true, the root is added to parent
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.banner_item_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemItemListBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the only way to reach the error path is a missing img_view_item, so
    // the message always names that id.
    missingId: {
      id = R.id.img_view_item;
      AppCompatImageView imgViewItem = rootView.findViewById(id);
      if (imgViewItem == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new BannerItemItemListBinding((LinearLayout) rootView, imgViewItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
