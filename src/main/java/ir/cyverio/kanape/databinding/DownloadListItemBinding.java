/*
 * Inflates or wraps the download_list_item layout and keeps typed references to its root and eight
 * child views, so callers reach them without repeated lookups. Both inflate methods build the view
 * tree and pass its root to bind. bind finds each required child by id, stops at the first one
 * that is absent, and otherwise builds the holder through the private constructor. A binding
 * therefore exists only when all eight children were found and the root is a ConstraintLayout; in
 * any other case bind throws.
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

public final class DownloadListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewImage;

  @NonNull
  public final AppCompatImageView imgView;

  @NonNull
  public final AppCompatImageView imgViewDeleteDownload;

  @NonNull
  public final AppCompatImageView imgViewResumeDownload;

  @NonNull
  public final AppCompatImageView txtViewDownloadState;

  @NonNull
  public final AppCompatTextView txtViewTitle;

  @NonNull
  public final View view;

  private DownloadListItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull CardView cardViewImage, @NonNull AppCompatImageView imgView,
      @NonNull AppCompatImageView imgViewDeleteDownload,
      @NonNull AppCompatImageView imgViewResumeDownload,
      @NonNull AppCompatImageView txtViewDownloadState,
      @NonNull AppCompatTextView txtViewTitle, @NonNull View view) {
    // Each field is final and assigned once, so a binding points at the same views for its whole
    // life.
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardViewImage = cardViewImage;
    this.imgView = imgView;
    this.imgViewDeleteDownload = imgViewDeleteDownload;
    this.imgViewResumeDownload = imgViewResumeDownload;
    this.txtViewDownloadState = txtViewDownloadState;
    this.txtViewTitle = txtViewTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params cannot be resolved against a container, and
    // the caller must add the root to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because with true LayoutInflater returns the
    // parent rather than the layout's own root, and bind needs that root. Passing the parent still
    // lets the root's layout params be built for it.
    View root = inflater.inflate(R.layout.download_list_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadListItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    // Example: if cardView is found but card_view_image is not, id holds R.id.card_view_image when
    // the block exits. The success path returns from inside the block, so the code after it runs
    // only after a failed lookup.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(R.id.cardView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.card_view_image;
      CardView cardViewImage = rootView.findViewById(R.id.card_view_image);
      if (cardViewImage == null) {
        break missingId;
      }

      id = R.id.img_view;
      AppCompatImageView imgView = rootView.findViewById(R.id.img_view);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.img_view_delete_download;
      AppCompatImageView imgViewDeleteDownload = rootView.findViewById(R.id.img_view_delete_download);
      if (imgViewDeleteDownload == null) {
        break missingId;
      }

      id = R.id.img_view_resume_download;
      AppCompatImageView imgViewResumeDownload = rootView.findViewById(R.id.img_view_resume_download);
      if (imgViewResumeDownload == null) {
        break missingId;
      }

      id = R.id.txt_view_download_state;
      AppCompatImageView txtViewDownloadState = rootView.findViewById(R.id.txt_view_download_state);
      if (txtViewDownloadState == null) {
        break missingId;
      }

      id = R.id.txt_view_title;
      AppCompatTextView txtViewTitle = rootView.findViewById(R.id.txt_view_title);
      if (txtViewTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new DownloadListItemBinding((ConstraintLayout) rootView, cardView, cardViewImage,
          imgView, imgViewDeleteDownload, imgViewResumeDownload, txtViewDownloadState, txtViewTitle,
          view);
    }
    // getResourceName gives the "package:type/entry" form, so a missing img_view produces a
    // message ending in "id/img_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
