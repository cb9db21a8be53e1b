/*
 * Binds the item_game_category layout and exposes its CardView, an AppCompatImageView, an
 * AppCompatTextView and the root ConstraintLayout. The root is offered twice: through getRoot()
 * and through the public cntLayout field. bind fills cntLayout by casting the root rather than
 * looking it up, so both refer to the same object. The inflate overloads inflate unattached, add
 * to the parent on request and delegate to bind.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class ItemGameCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Same view as rootView, set from a cast of the root in bind.
   */
  @NonNull
  public final ConstraintLayout cntLayout;

  @NonNull
  public final AppCompatImageView imgViewCategoryNormal;

  @NonNull
  public final AppCompatTextView txtViewTitle;

  private ItemGameCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout cntLayout, @NonNull AppCompatImageView imgViewCategoryNormal,
      @NonNull AppCompatTextView txtViewTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cntLayout = cntLayout;
    this.imgViewCategoryNormal = imgViewCategoryNormal;
    this.txtViewTitle = txtViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_game_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCategoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The three children are checked in the order cardView, imgViewCategoryNormal, txtViewTitle,
      // and only the first absent one is reported.
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // cntLayout needs no lookup or null check because it is the root itself. A root that is not
      // a ConstraintLayout throws ClassCastException here, before the later lookups run.
      ConstraintLayout cntLayout = (ConstraintLayout) rootView;

      id = R.id.imgViewCategoryNormal;
      AppCompatImageView imgViewCategoryNormal = rootView.findViewById(id);
      if (imgViewCategoryNormal == null) {
        break missingId;
      }

      id = R.id.txtViewTitle;
      AppCompatTextView txtViewTitle = rootView.findViewById(id);
      if (txtViewTitle == null) {
        break missingId;
      }

      return new ItemGameCategoryBinding((ConstraintLayout) rootView, cardView, cntLayout,
          imgViewCategoryNormal, txtViewTitle);
    }
    // For example, if only txtViewTitle is absent, the first two lookups succeed, id is
    // R.id.txtViewTitle, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
