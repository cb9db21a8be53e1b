/*
 * Gives typed access to the single player view of the offline playback screen layout, whose top
 * element is cast to RelativeLayout. inflate builds the tree and hands it to bind, which either
 * returns a holder for the root and player view or throws when the player view ID is absent.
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

public final class ActivityOfflineExoPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlayerView videoViewPlayer;

  private ActivityOfflineExoPlayerBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityOfflineExoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineExoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only supplies layout params, and addView attaches
    // when asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_offline_exo_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineExoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_view_player;
      // findViewById searches the root and all its descendants. A null result jumps past the
      // return to the exception, which reports this ID by resource name.
      PlayerView videoViewPlayer = (PlayerView) rootView.findViewById(id);
      if (videoViewPlayer == null) {
        break missingId;
      }

      return new ActivityOfflineExoPlayerBinding((RelativeLayout) rootView, videoViewPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
