/*
 * Wraps the episode_player_list_item layout, whose root is a RelativeLayout, and holds typed
 * references to four child views. The inflate methods create the tree and hand its root to bind.
 * bind looks up each child by id and either returns a filled holder or throws, naming the first
 * view it could not find.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class EpisodePlayerListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final ImageView imgEpisode;

  @NonNull
  public final AppCompatImageView imgPlay;

  @NonNull
  public final TextView txtEpisode;

  private EpisodePlayerListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cardLayout, @NonNull ImageView imgEpisode,
      @NonNull AppCompatImageView imgPlay, @NonNull TextView txtEpisode) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.imgEpisode = imgEpisode;
    this.imgPlay = imgPlay;
    this.txtEpisode = txtEpisode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodePlayerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must place the returned root in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodePlayerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the returned view is this layout's root and not
    // the parent; any attaching is done on the next lines.
    View root = inflater.inflate(R.layout.episode_player_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodePlayerListItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups run in the order card_layout, img_episode, img_play, txt_episode. When several views
    // are absent, the error names the earliest one in this order.
    missingId: {
      id = R.id.card_layout;
      LinearLayout cardLayout = rootView.findViewById(R.id.card_layout);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.img_episode;
      ImageView imgEpisode = rootView.findViewById(R.id.img_episode);
      if (imgEpisode == null) {
        break missingId;
      }

      id = R.id.img_play;
      AppCompatImageView imgPlay = rootView.findViewById(R.id.img_play);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.txt_episode;
      TextView txtEpisode = rootView.findViewById(R.id.txt_episode);
      if (txtEpisode == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, for example when a view
      // from another layout is passed.
      return new EpisodePlayerListItemBinding((RelativeLayout) rootView, cardLayout, imgEpisode,
          imgPlay, txtEpisode);
    }
    // Reached only through a break, so id is the view that findViewById returned null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
