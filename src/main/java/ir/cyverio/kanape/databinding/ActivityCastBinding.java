/*
 * Binds the activity_cast layout, whose ConstraintLayout root holds ten required children: a
 * CircleImageView, a nested ConstraintLayout, three image views, a RecyclerView, a plain separator
 * View, two text views and an included toolbar. Either inflate overload builds the tree and passes
 * it to bind. bind resolves the ten children by ID in order and throws a NullPointerException
 * naming the first one not found. The toolbar is exposed as a ToolbarLayoutBinding, not as a raw
 * view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;
import ir.cyverio.kanape.utils.CircleImageView;

public final class ActivityCastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final ConstraintLayout cntCast;

  @NonNull
  public final AppCompatImageView imgBookmark;

  @NonNull
  public final AppCompatImageView imgRemoveBookmark;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final RecyclerView recyclerViewFilms;

  /**
   * Typed only as View, so no subclass methods are available through this field without a cast.
   */
  @NonNull
  public final View separatedLine;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final AppCompatTextView txtCastName;

  @NonNull
  public final AppCompatTextView txtViewDescription;

  /**
   * Private and reached only from bind, after every argument has been found non-null.
   */
  private ActivityCastBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView circleImageView, @NonNull ConstraintLayout cntCast,
      @NonNull AppCompatImageView imgBookmark, @NonNull AppCompatImageView imgRemoveBookmark,
      @NonNull AppCompatImageView imgShare, @NonNull RecyclerView recyclerViewFilms,
      @NonNull View separatedLine, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull AppCompatTextView txtCastName, @NonNull AppCompatTextView txtViewDescription) {
    this.rootView = rootView;
    this.circleImageView = circleImageView;
    this.cntCast = cntCast;
    this.imgBookmark = imgBookmark;
    this.imgRemoveBookmark = imgRemoveBookmark;
    this.imgShare = imgShare;
    this.recyclerViewFilms = recyclerViewFilms;
    this.separatedLine = separatedLine;
    this.toolbar = toolbar;
    this.txtCastName = txtCastName;
    this.txtViewDescription = txtViewDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCastBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the error after the block names the view that failed.
    int id;
    missingId: {
      id = R.id.circleImageView;
      CircleImageView circleImageView = rootView.findViewById(id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.cnt_cast;
      ConstraintLayout cntCast = rootView.findViewById(id);
      if (cntCast == null) {
        break missingId;
      }

      id = R.id.imgBookmark;
      AppCompatImageView imgBookmark = rootView.findViewById(id);
      if (imgBookmark == null) {
        break missingId;
      }

      id = R.id.imgRemoveBookmark;
      AppCompatImageView imgRemoveBookmark = rootView.findViewById(id);
      if (imgRemoveBookmark == null) {
        break missingId;
      }

      id = R.id.imgShare;
      AppCompatImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.recyclerViewFilms;
      RecyclerView recyclerViewFilms = rootView.findViewById(id);
      if (recyclerViewFilms == null) {
        break missingId;
      }

      id = R.id.separated_line;
      View separatedLine = rootView.findViewById(id);
      if (separatedLine == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is checked by its own ID above and then wrapped in ToolbarLayoutBinding for
      // the toolbar field.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.txtCastName;
      AppCompatTextView txtCastName = rootView.findViewById(id);
      if (txtCastName == null) {
        break missingId;
      }

      id = R.id.txtViewDescription;
      AppCompatTextView txtViewDescription = rootView.findViewById(id);
      if (txtViewDescription == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout;
      // cntCast is a separate view found by ID, not the root.
      return new ActivityCastBinding((ConstraintLayout) rootView, circleImageView, cntCast,
          imgBookmark, imgRemoveBookmark, imgShare, recyclerViewFilms, separatedLine, binding_toolbar,
          txtCastName, txtViewDescription);
    }
    // Reached only after a break; getResourceName turns the failed ID into its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
