/*
 * Binds the online player screen layout, exposing its PlayerView under a RelativeLayout root. It
 * mirrors the offline player holder field for field but inflates a different layout resource.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import ir.cyverio.kanape.R;

public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlayerView videoViewPlayer;

  private ActivityPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayerView videoViewPlayer) {
    this.rootView = rootView;
    this.videoViewPlayer = videoViewPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets layout params come from the parent without attaching.
    // Attachment happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_view_player;
      PlayerView videoViewPlayer = (PlayerView) rootView.findViewById(id);
      if (videoViewPlayer == null) {
        break missingId;
      }

      return new ActivityPlayerBinding((RelativeLayout) rootView, videoViewPlayer);
    }
    // id still holds video_view_player here, the only ID this method looks up, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
