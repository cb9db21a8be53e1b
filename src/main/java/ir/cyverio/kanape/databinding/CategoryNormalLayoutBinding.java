/*
 * Binds the category_normal_layout section: a RecyclerView plus two text views inside a
 * ConstraintLayout root. inflate builds the tree from the resource and delegates to bind, which
 * resolves the children in order and throws naming the first missing one. cntLytCategoryNormalRoot
 * is the root itself, so it and getRoot return the same view.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class CategoryNormalLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it from the root cast rather than from a findViewById
   * lookup.
   */
  @NonNull
  public final ConstraintLayout cntLytCategoryNormalRoot;

  @NonNull
  public final RecyclerView recyclerViewCategoryNormal;

  @NonNull
  public final AppCompatTextView txtViewAll;

  @NonNull
  public final AppCompatTextView txtViewGameTitle;

  private CategoryNormalLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cntLytCategoryNormalRoot,
      @NonNull RecyclerView recyclerViewCategoryNormal, @NonNull AppCompatTextView txtViewAll,
      @NonNull AppCompatTextView txtViewGameTitle) {
    this.rootView = rootView;
    this.cntLytCategoryNormalRoot = cntLytCategoryNormalRoot;
    this.recyclerViewCategoryNormal = recyclerViewCategoryNormal;
    this.txtViewAll = txtViewAll;
    this.txtViewGameTitle = txtViewGameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_normal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryNormalLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The cast happens first, before any lookup, so a root of another type throws
      // ClassCastException ahead of the missing-view check.
      ConstraintLayout cntLytCategoryNormalRoot = (ConstraintLayout) rootView;

      // findViewById searches the root and its descendants, so the list must sit somewhere inside
      // this tree, not necessarily as a direct child.
      id = R.id.recycler_view_category_normal;
      RecyclerView recyclerViewCategoryNormal = rootView.findViewById(id);
      if (recyclerViewCategoryNormal == null) {
        break missingId;
      }

      id = R.id.txt_view_all;
      AppCompatTextView txtViewAll = rootView.findViewById(id);
      if (txtViewAll == null) {
        break missingId;
      }

      id = R.id.txt_view_game_title;
      AppCompatTextView txtViewGameTitle = rootView.findViewById(id);
      if (txtViewGameTitle == null) {
        break missingId;
      }

      return new CategoryNormalLayoutBinding((ConstraintLayout) rootView,
          cntLytCategoryNormalRoot, recyclerViewCategoryNormal, txtViewAll, txtViewGameTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
