/*
 * Binds the activity_category_game layout, a ConstraintLayout root holding one
 * FragmentContainerView. inflate builds the tree, and bind looks up that container by ID, throwing
 * a NullPointerException that names the ID if it is absent.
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

public final class ActivityCategoryGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView containerCategoryDetail;

  private ActivityCategoryGameBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityCategoryGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done with addView below, so a null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.activity_category_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryGameBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always means container_category_detail was not
    // found.
    missingId: {
      id = R.id.container_category_detail;
      FragmentContainerView containerCategoryDetail = rootView.findViewById(id);
      if (containerCategoryDetail == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityCategoryGameBinding((ConstraintLayout) rootView, containerCategoryDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
