/*
 * Binds the player_custom_series layout: a RelativeLayout root holding an AppCompatImageView
 * icClose and two RecyclerViews, vgvEpisodes and vgvSeasons. The inflate overloads inflate
 * unattached, add the root to the parent when asked and call bind. bind can also be used on a root
 * inflated elsewhere. It resolves the three children by id and throws a NullPointerException that
 * names the first one missing.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class PlayerCustomSeriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final RecyclerView vgvEpisodes;

  @NonNull
  public final RecyclerView vgvSeasons;

  private PlayerCustomSeriesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView icClose, @NonNull RecyclerView vgvEpisodes,
      @NonNull RecyclerView vgvSeasons) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.vgvEpisodes = vgvEpisodes;
    this.vgvSeasons = vgvSeasons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerCustomSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerCustomSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params during inflation. attachToParent true requires
    // it to be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.player_custom_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerCustomSeriesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookup order is ic_close, vgv_episodes, vgv_seasons, so when more than one is missing only
      // the first is reported.
      id = R.id.ic_close;
      AppCompatImageView icClose = rootView.findViewById(id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.vgv_episodes;
      RecyclerView vgvEpisodes = rootView.findViewById(id);
      if (vgvEpisodes == null) {
        break missingId;
      }

      id = R.id.vgv_seasons;
      RecyclerView vgvSeasons = rootView.findViewById(id);
      if (vgvSeasons == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PlayerCustomSeriesBinding((RelativeLayout) rootView, icClose, vgvEpisodes,
          vgvSeasons);
    }
    // The failing id becomes its resource name in the message, for example R.id.vgv_seasons when
    // the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
