/*
 * Binds the bookmark row layout: a ConstraintLayout root with two CardViews, a FrameLayout, three
 * AppCompatImageViews and an AppCompatTextView, all exposed as final, non-null fields. inflate
 * builds the tree from the layout and hands it to bind. bind looks up the seven children in the
 * order the fields are declared and stops at the first missing one. On success it returns the
 * binding, and on failure it throws a NullPointerException whose message holds that ID's resource
 * name.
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

public final class RowBookmarkBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; getRoot returns this exact view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final FrameLayout framLayout;

  @NonNull
  public final AppCompatImageView icBookmark;

  @NonNull
  public final AppCompatImageView imgViewItem;

  @NonNull
  public final AppCompatImageView imgViewItem2;

  @NonNull
  public final AppCompatTextView txtViewTitle;

  private RowBookmarkBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull CardView cardView2, @NonNull FrameLayout framLayout,
      @NonNull AppCompatImageView icBookmark, @NonNull AppCompatImageView imgViewItem,
      @NonNull AppCompatImageView imgViewItem2, @NonNull AppCompatTextView txtViewTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.framLayout = framLayout;
    this.icBookmark = icBookmark;
    this.imgViewItem = imgViewItem;
    this.imgViewItem2 = imgViewItem2;
    this.txtViewTitle = txtViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result as the row root so bind can cast it; attaching, when
    // requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.row_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBookmarkBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the throw below can report which one failed.
    int id;
    // Each lookup breaks here on null; if imgViewItem2 is missing, the first five finds succeed,
    // the block exits with id set to R.id.imgViewItem2, and txt_view_title is never searched.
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

      id = R.id.framLayout;
      FrameLayout framLayout = rootView.findViewById(id);
      if (framLayout == null) {
        break missingId;
      }

      id = R.id.ic_bookmark;
      AppCompatImageView icBookmark = rootView.findViewById(id);
      if (icBookmark == null) {
        break missingId;
      }

      id = R.id.imgViewItem;
      AppCompatImageView imgViewItem = rootView.findViewById(id);
      if (imgViewItem == null) {
        break missingId;
      }

      id = R.id.imgViewItem2;
      AppCompatImageView imgViewItem2 = rootView.findViewById(id);
      if (imgViewItem2 == null) {
        break missingId;
      }

      id = R.id.txt_view_title;
      AppCompatTextView txtViewTitle = rootView.findViewById(id);
      if (txtViewTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new RowBookmarkBinding((ConstraintLayout) rootView, cardView, cardView2, framLayout,
          icBookmark, imgViewItem, imgViewItem2, txtViewTitle);
    }
    // Reached only through a break; the message is the resource name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
