/*
 * Wraps the episodes_list_item layout and holds typed references to its ConstraintLayout root and
 * seven child views: a card, three images, two relative layouts and a title text. inflate creates
 * the view tree from the layout and always routes its root through bind. bind checks every child
 * in a fixed order before building the holder, so either every field is filled or no binding is
 * made. When a lookup fails, bind throws an exception that carries the resource name of the first
 * view it could not find.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class EpisodesListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imgView;

  @NonNull
  public final AppCompatImageView imgViewDownload;

  @NonNull
  public final AppCompatImageView imgViewPlay;

  @NonNull
  public final RelativeLayout layoutDownload;

  @NonNull
  public final RelativeLayout relativeLayoutPlay;

  @NonNull
  public final AppCompatTextView txtViewTitleSeries;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private EpisodesListItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView imgView, @NonNull AppCompatImageView imgViewDownload,
      @NonNull AppCompatImageView imgViewPlay, @NonNull RelativeLayout layoutDownload,
      @NonNull RelativeLayout relativeLayoutPlay, @NonNull AppCompatTextView txtViewTitleSeries) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgView = imgView;
    this.imgViewDownload = imgViewDownload;
    this.imgViewPlay = imgViewPlay;
    this.layoutDownload = layoutDownload;
    this.relativeLayoutPlay = relativeLayoutPlay;
    this.txtViewTitleSeries = txtViewTitleSeries;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so no container-specific layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so that inflate returns the item's root, which bind then casts and
    // searches. Attaching happens separately below.
    View root = inflater.inflate(R.layout.episodes_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodesListItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Checks run from cardView down to txt_view_title_series. Example: if both img_view_download
    // and layout_download are absent, id stops at R.id.img_view_download, because that lookup
    // comes first.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(R.id.cardView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_view;
      AppCompatImageView imgView = rootView.findViewById(R.id.img_view);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.img_view_download;
      AppCompatImageView imgViewDownload = rootView.findViewById(R.id.img_view_download);
      if (imgViewDownload == null) {
        break missingId;
      }

      id = R.id.img_view_play;
      AppCompatImageView imgViewPlay = rootView.findViewById(R.id.img_view_play);
      if (imgViewPlay == null) {
        break missingId;
      }

      id = R.id.layout_download;
      RelativeLayout layoutDownload = rootView.findViewById(R.id.layout_download);
      if (layoutDownload == null) {
        break missingId;
      }

      id = R.id.relative_layout_play;
      RelativeLayout relativeLayoutPlay = rootView.findViewById(R.id.relative_layout_play);
      if (relativeLayoutPlay == null) {
        break missingId;
      }

      id = R.id.txt_view_title_series;
      AppCompatTextView txtViewTitleSeries = rootView.findViewById(R.id.txt_view_title_series);
      if (txtViewTitleSeries == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the root itself to be a
      // ConstraintLayout.
      return new EpisodesListItemBinding((ConstraintLayout) rootView, cardView, imgView,
          imgViewDownload, imgViewPlay, layoutDownload, relativeLayoutPlay, txtViewTitleSeries);
    }
    // Resolves the numeric id to its name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
