/*
 * Binds the category_special_layout section: a RecyclerView with two text views in a
 * ConstraintLayout root. The inflate overloads produce the tree and pass it to bind, which checks
 * the three children in order and throws naming the first one missing. cntLytCategorySpecialRoot
 * is filled with the root itself, so it is the same object getRoot returns.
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

public final class CategorySpecialLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Aliases the root with no separate lookup, so this field can never differ from getRoot.
   */
  @NonNull
  public final ConstraintLayout cntLytCategorySpecialRoot;

  @NonNull
  public final RecyclerView recyclerViewCategorySpecial;

  @NonNull
  public final AppCompatTextView txtViewCategorySpecialAll;

  @NonNull
  public final AppCompatTextView txtViewCategorySpecialTitle;

  private CategorySpecialLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cntLytCategorySpecialRoot,
      @NonNull RecyclerView recyclerViewCategorySpecial,
      @NonNull AppCompatTextView txtViewCategorySpecialAll,
      @NonNull AppCompatTextView txtViewCategorySpecialTitle) {
    this.rootView = rootView;
    this.cntLytCategorySpecialRoot = cntLytCategorySpecialRoot;
    this.recyclerViewCategorySpecial = recyclerViewCategorySpecial;
    this.txtViewCategorySpecialAll = txtViewCategorySpecialAll;
    this.txtViewCategorySpecialTitle = txtViewCategorySpecialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorySpecialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorySpecialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching stays
    // false here and is done by addView when asked.
    View root = inflater.inflate(R.layout.category_special_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorySpecialLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Cast before the lookups: a root that is not a ConstraintLayout throws ClassCastException
      // before any child is checked.
      ConstraintLayout cntLytCategorySpecialRoot = (ConstraintLayout) rootView;

      id = R.id.recycler_view_category_special;
      RecyclerView recyclerViewCategorySpecial = rootView.findViewById(id);
      if (recyclerViewCategorySpecial == null) {
        break missingId;
      }

      id = R.id.txt_view_category_special_all;
      AppCompatTextView txtViewCategorySpecialAll = rootView.findViewById(id);
      if (txtViewCategorySpecialAll == null) {
        break missingId;
      }

      id = R.id.txt_view_category_special_title;
      AppCompatTextView txtViewCategorySpecialTitle = rootView.findViewById(id);
      if (txtViewCategorySpecialTitle == null) {
        break missingId;
      }

      return new CategorySpecialLayoutBinding((ConstraintLayout) rootView,
          cntLytCategorySpecialRoot, recyclerViewCategorySpecial, txtViewCategorySpecialAll,
          txtViewCategorySpecialTitle);
    }
    // id still holds the ID that failed, such as R.id.txt_view_category_special_title if only the
    // title is missing. getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
