/*
 * Wraps the view tree of the cast_item_search_list layout so callers reach its card, bookmark
 * icon, circular image and name text through typed fields instead of repeated lookups. The inflate
 * overloads build the tree from the layout resource and hand its root to bind. bind looks up every
 * required child once and throws if any is absent. A tree inflated elsewhere can go straight to
 * bind. All fields are final, so a binding always points at the views it was built with.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;
import ir.cyverio.kanape.utils.CircleImageView;

public final class CastItemSearchListBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind requires the root it is given to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final AppCompatImageView icBookmark;

  @NonNull
  public final CircleImageView imageViewCast;

  @NonNull
  public final TextView txtCastName;

  private CastItemSearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardLayout, @NonNull AppCompatImageView icBookmark,
      @NonNull CircleImageView imageViewCast, @NonNull TextView txtCastName) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.icBookmark = icBookmark;
    this.imageViewCast = imageViewCast;
    this.txtCastName = txtCastName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastItemSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastItemSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent
    // without adding the view, so bind always receives the layout's own root. Attaching is done
    // separately below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cast_item_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastItemSearchListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so card_layout is the one reported when several views are
      // missing.
      id = R.id.card_layout;
      CardView cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.ic_bookmark;
      AppCompatImageView icBookmark = rootView.findViewById(id);
      if (icBookmark == null) {
        break missingId;
      }

      id = R.id.image_view_cast;
      CircleImageView imageViewCast = rootView.findViewById(id);
      if (imageViewCast == null) {
        break missingId;
      }

      id = R.id.txt_cast_name;
      TextView txtCastName = rootView.findViewById(id);
      if (txtCastName == null) {
        break missingId;
      }

      return new CastItemSearchListBinding((ConstraintLayout) rootView, cardLayout, icBookmark,
          imageViewCast, txtCastName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
