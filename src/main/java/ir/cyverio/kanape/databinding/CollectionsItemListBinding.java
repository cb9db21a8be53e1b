/*
 * Binds the collections_item_list layout: two cards and two images under a FrameLayout root,
 * reached through final public fields. inflate builds the tree and passes it to bind, which checks
 * the four children in order and reports the first missing ID. getRoot returns a FrameLayout, so
 * bind requires the root it is given to be one.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class CollectionsItemListBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so code that needs the root's layout class can use getRoot without
   * casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final AppCompatImageView imgViewCategoryNormal;

  @NonNull
  public final AppCompatImageView imgViewCategoryNormal2;

  private CollectionsItemListBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull CardView cardView2, @NonNull AppCompatImageView imgViewCategoryNormal,
      @NonNull AppCompatImageView imgViewCategoryNormal2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.imgViewCategoryNormal = imgViewCategoryNormal;
    this.imgViewCategoryNormal2 = imgViewCategoryNormal2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionsItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionsItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false keeps the returned view as the layout's root, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.collections_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionsItemListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // If both cards exist but img_view_category_normal does not, id is
    // R.id.img_view_category_normal when the break runs and the last lookup is skipped.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.img_view_category_normal;
      AppCompatImageView imgViewCategoryNormal = rootView.findViewById(id);
      if (imgViewCategoryNormal == null) {
        break missingId;
      }

      id = R.id.img_view_category_normal2;
      AppCompatImageView imgViewCategoryNormal2 = rootView.findViewById(id);
      if (imgViewCategoryNormal2 == null) {
        break missingId;
      }

      // Built only after all four lookups returned non-null; a root that is not a FrameLayout
      // throws ClassCastException here.
      return new CollectionsItemListBinding((FrameLayout) rootView, cardView, cardView2,
          imgViewCategoryNormal, imgViewCategoryNormal2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
