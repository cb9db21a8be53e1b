/*
 * Binds the category_special_item_list layout: one image and four text views inside a
 * ConstraintLayout root. Callers get the views through final public fields after bind has
 * confirmed that each one exists. inflate is the usual entry point. bind also accepts a tree
 * inflated by other code, as long as its root is a ConstraintLayout.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class CategorySpecialItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgViewCategorySpecial;

  @NonNull
  public final AppCompatTextView txtLanguage;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtViewImdb;

  @NonNull
  public final AppCompatTextView txtViewYear;

  private CategorySpecialItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgViewCategorySpecial,
      @NonNull AppCompatTextView txtLanguage, @NonNull AppCompatTextView txtTitle,
      @NonNull AppCompatTextView txtViewImdb, @NonNull AppCompatTextView txtViewYear) {
    this.rootView = rootView;
    this.imgViewCategorySpecial = imgViewCategorySpecial;
    this.txtLanguage = txtLanguage;
    this.txtTitle = txtTitle;
    this.txtViewImdb = txtViewImdb;
    this.txtViewYear = txtViewYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorySpecialItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorySpecialItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_special_item_list, parent, false);
    // attachToParent true with a null parent fails at addView. Inflation itself always uses attach
    // false, so bind gets the layout root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorySpecialItemListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Five lookups run in declaration order. With txt_language and txt_title present but
    // txt_view_imdb absent, the block exits with id equal to R.id.txt_view_imdb and the year
    // lookup is skipped.
    missingId: {
      id = R.id.img_view_category_special;
      AppCompatImageView imgViewCategorySpecial = rootView.findViewById(id);
      if (imgViewCategorySpecial == null) {
        break missingId;
      }

      id = R.id.txt_language;
      AppCompatTextView txtLanguage = rootView.findViewById(id);
      if (txtLanguage == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_view_imdb;
      AppCompatTextView txtViewImdb = rootView.findViewById(id);
      if (txtViewImdb == null) {
        break missingId;
      }

      id = R.id.txt_view_year;
      AppCompatTextView txtViewYear = rootView.findViewById(id);
      if (txtViewYear == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast is the last check that can
      // fail.
      return new CategorySpecialItemListBinding((ConstraintLayout) rootView,
          imgViewCategorySpecial, txtLanguage, txtTitle, txtViewImdb, txtViewYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
