/*
 * Wraps the drawer row layout in typed fields. `inflate` builds the view tree from
 * `R.layout.row_drawer_list`, optionally adds it to a parent, and passes it to `bind`. `bind`
 * looks up each child by id and then either returns a binding holding all of them or throws,
 * naming the first id it could not find. The root view itself fills both `rootView` and
 * `cntDrawerItem`, so those two fields are one object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class RowDrawerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cntDrawerItem;

  @NonNull
  public final FrameLayout framDrawerItem;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView txtTitle;

  private RowDrawerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cntDrawerItem, @NonNull FrameLayout framDrawerItem,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.cntDrawerItem = cntDrawerItem;
    this.framDrawerItem = framDrawerItem;
    this.icon = icon;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDrawerListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root takes no layout params from any parent and stays
    // detached, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDrawerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, which makes `inflate` return the
    // row's own root rather than the parent; the parent is passed only so the root's layout params
    // fit it, and attaching happens below.
    View root = inflater.inflate(R.layout.row_drawer_list, parent, false);
    // When attachToParent is true, parent must be non-null, because `addView` is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDrawerListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // No lookup is needed for this field; the cast throws `ClassCastException` if the layout's
      // root is not a `ConstraintLayout`.
      ConstraintLayout cntDrawerItem = (ConstraintLayout) rootView;

      id = R.id.fram_drawer_item;
      FrameLayout framDrawerItem = rootView.findViewById(id);
      if (framDrawerItem == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new RowDrawerListBinding((ConstraintLayout) rootView, cntDrawerItem, framDrawerItem,
          icon, txtTitle);
    }
    // Example: if `fram_drawer_item` and `icon` are found but `txt_title` is not, id still holds
    // `R.id.txt_title` here, and the message ends with "id/txt_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
