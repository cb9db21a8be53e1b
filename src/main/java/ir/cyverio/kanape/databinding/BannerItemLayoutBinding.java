/*
 * Gives typed access to a banner layout: a ConstraintLayout root holding one RecyclerView. The
 * inflate overloads inflate the view tree and call bind. bind finds the RecyclerView by id and
 * either wraps it with the root or throws a NullPointerException that names the id.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class BannerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewBannerItem;

  private BannerItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewBannerItem) {
    this.rootView = rootView;
    this.recyclerViewBannerItem = recyclerViewBannerItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root keeps only the layout params declared in its own layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, and the parent only supplies layout params. A manual addView
    // follows only on request, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing recycler_view_banner_item breaks out of this block. The code after the block then
    // reports that id as a NullPointerException.
    missingId: {
      id = R.id.recycler_view_banner_item;
      RecyclerView recyclerViewBannerItem = rootView.findViewById(id);
      if (recyclerViewBannerItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new BannerItemLayoutBinding((ConstraintLayout) rootView, recyclerViewBannerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
