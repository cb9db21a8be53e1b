/*
 * Binds the downloads screen layout: a list, a heading text and an included toolbar. bind looks up
 * each child by id. For the toolbar it finds the included root view and hands it to
 * ToolbarLayoutBinding.bind, so the toolbar is exposed as a nested holder rather than as flat
 * fields.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class ActivityDownload1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewDownloadedVideo;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final AppCompatTextView txtViewDownloads;

  private ActivityDownload1Binding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewDownloadedVideo, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull AppCompatTextView txtViewDownloads) {
    this.rootView = rootView;
    this.recyclerViewDownloadedVideo = recyclerViewDownloadedVideo;
    this.toolbar = toolbar;
    this.txtViewDownloads = txtViewDownloads;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownload1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownload1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_download_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownload1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.recycler_view_downloaded_video;
      RecyclerView recyclerViewDownloadedVideo = rootView.findViewById(id);
      if (recyclerViewDownloadedVideo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as a plain View because it is only null-checked and then passed on.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before txtViewDownloads is looked up, so any exception from this call
      // propagates unchanged and the text lookup never runs.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.txt_view_downloads;
      AppCompatTextView txtViewDownloads = rootView.findViewById(id);
      if (txtViewDownloads == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match the field type; a different root type throws
      // ClassCastException.
      return new ActivityDownload1Binding((RelativeLayout) rootView, recyclerViewDownloadedVideo,
          binding_toolbar, txtViewDownloads);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
