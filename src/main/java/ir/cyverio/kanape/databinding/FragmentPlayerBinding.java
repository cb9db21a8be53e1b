/*
 * Wraps the player layout, finding its single required PlayerView by id under a RelativeLayout
 * root, with inflate handing freshly built views to bind.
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

public final class FragmentPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlayerView videoViewPlayer;

  /**
   * Private; bind is the only caller, and only after videoViewPlayer has been found.
   */
  private FragmentPlayerBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params; false keeps the
    // returned view as the layout root. The root is then added by hand if attachToParent is true,
    // and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.videoViewPlayer;
      PlayerView videoViewPlayer = rootView.findViewById(id);
      if (videoViewPlayer == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the layout's root is any type other than
      // RelativeLayout.
      return new FragmentPlayerBinding((RelativeLayout) rootView, videoViewPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
