/*
 * Gives typed access to a quad banner list layout: a ConstraintLayout root holding one
 * RecyclerView. The inflate overloads inflate the view tree and call bind. bind finds the
 * RecyclerView by id and builds the instance, or throws a NullPointerException naming the id.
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

public final class BannerQuadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewBannerQuad;

  private BannerQuadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewBannerQuad) {
    this.rootView = rootView;
    this.recyclerViewBannerQuad = recyclerViewBannerQuad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerQuadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerQuadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the root itself. The manual addView below runs
    // only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_quad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerQuadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing recycler_view_banner_quad breaks out of this block. The code after it then throws
    // with that id's resource name.
    missingId: {
      id = R.id.recycler_view_banner_quad;
      RecyclerView recyclerViewBannerQuad = rootView.findViewById(id);
      if (recyclerViewBannerQuad == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new BannerQuadLayoutBinding((ConstraintLayout) rootView, recyclerViewBannerQuad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
