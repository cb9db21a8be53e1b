/*
 * Binds the downloaded video row layout, a ConstraintLayout root holding a banner card and image,
 * overflow, pause and play images, a horizontal progress bar and three text views. inflate builds
 * the tree and passes it to bind. bind resolves nine children by ID in order and throws a
 * NullPointerException naming the first one it cannot find. The rlContainer field is not looked up
 * by ID; it is the root view, so rlContainer and getRoot() return the same object.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class RowDownloadedVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardDownloadBanner;

  @NonNull
  public final ImageView imgDownloadBanner;

  @NonNull
  public final ImageView imgOverflow;

  @NonNull
  public final ImageView imgPause;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ProgressBar progressHorizontalPercentage;

  /**
   * Same object as rootView, so padding, background or click listeners set through either
   * reference affect the whole row.
   */
  @NonNull
  public final ConstraintLayout rlContainer;

  @NonNull
  public final TextView tvDownloadVidTitle;

  @NonNull
  public final TextView tvDownloadedPercentage;

  @NonNull
  public final TextView tvDownloadedStatus;

  private RowDownloadedVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardDownloadBanner, @NonNull ImageView imgDownloadBanner,
      @NonNull ImageView imgOverflow, @NonNull ImageView imgPause, @NonNull ImageView imgPlay,
      @NonNull ProgressBar progressHorizontalPercentage, @NonNull ConstraintLayout rlContainer,
      @NonNull TextView tvDownloadVidTitle, @NonNull TextView tvDownloadedPercentage,
      @NonNull TextView tvDownloadedStatus) {
    this.rootView = rootView;
    this.cardDownloadBanner = cardDownloadBanner;
    this.imgDownloadBanner = imgDownloadBanner;
    this.imgOverflow = imgOverflow;
    this.imgPause = imgPause;
    this.imgPlay = imgPlay;
    this.progressHorizontalPercentage = progressHorizontalPercentage;
    this.rlContainer = rlContainer;
    this.tvDownloadVidTitle = tvDownloadVidTitle;
    this.tvDownloadedPercentage = tvDownloadedPercentage;
    this.tvDownloadedStatus = tvDownloadedStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, which rlContainer also refers to.
    return rootView;
  }

  @NonNull
  public static RowDownloadedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDownloadedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the row root that bind casts; attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.row_downloaded_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDownloadedVideoBinding bind(@NonNull View rootView) {
    int id;
    // The block runs nine ID checks; rlContainer is taken from the root between the progress bar
    // and the title, so it never triggers the break.
    missingId: {
      id = R.id.card_download_banner;
      CardView cardDownloadBanner = rootView.findViewById(id);
      if (cardDownloadBanner == null) {
        break missingId;
      }

      id = R.id.img_download_banner;
      ImageView imgDownloadBanner = rootView.findViewById(id);
      if (imgDownloadBanner == null) {
        break missingId;
      }

      id = R.id.img_overflow;
      ImageView imgOverflow = rootView.findViewById(id);
      if (imgOverflow == null) {
        break missingId;
      }

      id = R.id.img_pause;
      ImageView imgPause = rootView.findViewById(id);
      if (imgPause == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.progress_horizontal_percentage;
      ProgressBar progressHorizontalPercentage = rootView.findViewById(id);
      if (progressHorizontalPercentage == null) {
        break missingId;
      }

      // The container is the root view itself
      ConstraintLayout rlContainer = (ConstraintLayout) rootView;

      // A root that is not a ConstraintLayout has already thrown ClassCastException at the
      // rlContainer cast, before this lookup runs.
      id = R.id.tv_download_vid_title;
      TextView tvDownloadVidTitle = rootView.findViewById(id);
      if (tvDownloadVidTitle == null) {
        break missingId;
      }

      id = R.id.tv_downloaded_percentage;
      TextView tvDownloadedPercentage = rootView.findViewById(id);
      if (tvDownloadedPercentage == null) {
        break missingId;
      }

      id = R.id.tv_downloaded_status;
      TextView tvDownloadedStatus = rootView.findViewById(id);
      if (tvDownloadedStatus == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as rlContainer, and both arguments are the same
      // reference.
      return new RowDownloadedVideoBinding((ConstraintLayout) rootView, cardDownloadBanner,
          imgDownloadBanner, imgOverflow, imgPause, imgPlay, progressHorizontalPercentage,
          rlContainer, tvDownloadVidTitle, tvDownloadedPercentage, tvDownloadedStatus);
    }
    // If only tv_downloaded_status is missing, the eight lookups before it succeed, id ends as
    // R.id.tv_downloaded_status, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
