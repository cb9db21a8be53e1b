/*
 * Binds one row of the watched list: a card, two images, a loading progress bar and two text views
 * under a ConstraintLayout root. inflate builds the row from its layout and hands it to bind,
 * which also accepts a row view inflated elsewhere. bind looks up the six children in a fixed
 * order and stops at the first one it cannot find, so the exception reports that view's resource
 * name. The constructor only stores the references, so each public field is set once and is
 * non-null.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class WatchedListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imgView;

  @NonNull
  public final AppCompatImageView imgViewPlay;

  @NonNull
  public final ContentLoadingProgressBar progressWatched;

  @NonNull
  public final AppCompatTextView txtViewTime;

  @NonNull
  public final AppCompatTextView txtViewTitle;

  private WatchedListItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView imgView, @NonNull AppCompatImageView imgViewPlay,
      @NonNull ContentLoadingProgressBar progressWatched, @NonNull AppCompatTextView txtViewTime,
      @NonNull AppCompatTextView txtViewTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgView = imgView;
    this.imgViewPlay = imgViewPlay;
    this.progressWatched = progressWatched;
    this.txtViewTime = txtViewTime;
    this.txtViewTitle = txtViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Whether the row is added to it is decided by
    // attachToParent just below, so passing false leaves attaching to the caller.
    View root = inflater.inflate(R.layout.watched_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchedListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    // Each step writes its ID into id before searching, so a break always leaves id naming the
    // view that was missing.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_view;
      AppCompatImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.img_view_play;
      AppCompatImageView imgViewPlay = rootView.findViewById(id);
      if (imgViewPlay == null) {
        break missingId;
      }

      // The lookup result is assigned straight to the field's type. A view with this ID but a
      // different class would fail with ClassCastException, not with the missing-view exception.
      id = R.id.progress_watched;
      ContentLoadingProgressBar progressWatched = rootView.findViewById(id);
      if (progressWatched == null) {
        break missingId;
      }

      id = R.id.txt_view_time;
      AppCompatTextView txtViewTime = rootView.findViewById(id);
      if (txtViewTime == null) {
        break missingId;
      }

      id = R.id.txt_view_title;
      AppCompatTextView txtViewTitle = rootView.findViewById(id);
      if (txtViewTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed.
      return new WatchedListItemBinding((ConstraintLayout) rootView, cardView, imgView, imgViewPlay,
          progressWatched, txtViewTime, txtViewTitle);
    }
    // Example: if a layout lacks the time text, the first four lookups pass and the fifth breaks
    // with id set to txt_view_time. The message then ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
