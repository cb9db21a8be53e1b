/*
 * Holds typed references to the image, name text and role text inside the cast_list_item layout,
 * which has a ConstraintLayout root. Either inflate overload builds the tree and passes its root
 * to bind. bind resolves the three children in a fixed order and throws on the first one it cannot
 * find.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;
import ir.cyverio.kanape.utils.CircleImageView;

public final class CastListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imageViewCast;

  @NonNull
  public final TextView txtCastName;

  @NonNull
  public final TextView txtCastRole;

  /**
   * Private so instances come only from bind, after each child has been checked as non-null.
   */
  private CastListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imageViewCast, @NonNull TextView txtCastName,
      @NonNull TextView txtCastRole) {
    this.rootView = rootView;
    this.imageViewCast = imageViewCast;
    this.txtCastName = txtCastName;
    this.txtCastRole = txtCastRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cast_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Checks run in field order. If image_view_cast is present but txt_cast_name is not, the break
    // leaves id set to txt_cast_name and the role lookup never runs.
    missingId: {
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

      id = R.id.txt_cast_role;
      TextView txtCastRole = rootView.findViewById(id);
      if (txtCastRole == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a
      // ConstraintLayout, even when all children were found.
      return new CastListItemBinding((ConstraintLayout) rootView, imageViewCast, txtCastName,
          txtCastRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
