/*
 * Wraps the category-item screen layout so callers reach its one fragment container through a
 * typed field instead of repeated lookups. Callers either inflate the layout, optionally adding it
 * to a parent, or hand an already inflated view to bind. Both paths end in bind, which checks that
 * the required child exists and then builds the holder.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class ActivityCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView containerCategoryDetail;

  private ActivityCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView containerCategoryDetail) {
    this.rootView = rootView;
    this.containerCategoryDetail = containerCategoryDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater build layout params from that parent without
    // attaching. The root is added by hand below only when asked, and attachToParent set to true
    // needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.activity_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.container_category_detail;
      FragmentContainerView containerCategoryDetail = rootView.findViewById(id);
      if (containerCategoryDetail == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityCategoryItemBinding((ConstraintLayout) rootView,
          containerCategoryDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
