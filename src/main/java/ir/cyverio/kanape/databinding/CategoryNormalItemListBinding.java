/*
 * Binds the category_normal_item_list layout: two cards, a frame, two images and a title text
 * inside a ConstraintLayout root. Inflation goes through bind, which looks up each child in
 * declaration order and throws for the first missing one. The root is exposed twice, as the
 * private rootView behind getRoot and as the public cntLayout field, and both refer to the same
 * object.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class CategoryNormalItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  /**
   * Not looked up by ID: bind stores the root itself here, so cntLayout and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout cntLayout;

  @NonNull
  public final FrameLayout framLayout;

  @NonNull
  public final AppCompatImageView imgViewCategoryNormal;

  @NonNull
  public final AppCompatImageView imgViewCategoryNormal2;

  @NonNull
  public final AppCompatTextView txtViewTitle;

  private CategoryNormalItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull CardView cardView2, @NonNull ConstraintLayout cntLayout,
      @NonNull FrameLayout framLayout, @NonNull AppCompatImageView imgViewCategoryNormal,
      @NonNull AppCompatImageView imgViewCategoryNormal2,
      @NonNull AppCompatTextView txtViewTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.cntLayout = cntLayout;
    this.framLayout = framLayout;
    this.imgViewCategoryNormal = imgViewCategoryNormal;
    this.imgViewCategoryNormal2 = imgViewCategoryNormal2;
    this.txtViewTitle = txtViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryNormalItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryNormalItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that container.
    // The addView below attaches it only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.category_normal_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryNormalItemListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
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

      // Reached only after both cards are found. This cast runs before the framLayout lookup, so a
      // root that is not a ConstraintLayout fails here with ClassCastException rather than with
      // the missing-view message.
      ConstraintLayout cntLayout = (ConstraintLayout) rootView;

      id = R.id.framLayout;
      FrameLayout framLayout = rootView.findViewById(id);
      if (framLayout == null) {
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

      id = R.id.txt_view_title;
      AppCompatTextView txtViewTitle = rootView.findViewById(id);
      if (txtViewTitle == null) {
        break missingId;
      }

      // The root cast here yields the same object already stored in cntLayout.
      return new CategoryNormalItemListBinding((ConstraintLayout) rootView, cardView, cardView2,
          cntLayout, framLayout, imgViewCategoryNormal, imgViewCategoryNormal2, txtViewTitle);
    }
    // getResourceName converts the ID held at the break into a name such as package:id/framLayout,
    // so the message says which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
