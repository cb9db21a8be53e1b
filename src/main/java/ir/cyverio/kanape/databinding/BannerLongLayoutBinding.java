/*
 * Gives typed access to a long banner list layout: a ConstraintLayout root holding one
 * RecyclerView. Each inflate overload inflates the view tree and calls bind. bind finds the
 * RecyclerView by id and either builds the instance or throws a NullPointerException naming the
 * missing id.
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

public final class BannerLongLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewBannerLong;

  private BannerLongLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewBannerLong) {
    this.rootView = rootView;
    this.recyclerViewBannerLong = recyclerViewBannerLong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerLongLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used here, so the root gets only the layout params declared in its own layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerLongLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params because attach is passed as false. Adding
    // the root to the parent happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_long_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerLongLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If recycler_view_banner_long is not under rootView, the break skips the return and the error
    // path reports that id.
    missingId: {
      id = R.id.recycler_view_banner_long;
      RecyclerView recyclerViewBannerLong = rootView.findViewById(id);
      if (recyclerViewBannerLong == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new BannerLongLayoutBinding((ConstraintLayout) rootView, recyclerViewBannerLong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
