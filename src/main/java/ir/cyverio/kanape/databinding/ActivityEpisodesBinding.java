/*
 * Binds the episodes screen: a season chooser layout, its season text, the episode list and an
 * included toolbar. Both inflate overloads funnel into bind. bind resolves the four children in
 * declaration order, wraps the toolbar in its own holder, and throws with the resource name of the
 * first id it cannot find.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class ActivityEpisodesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutChoseSeason;

  @NonNull
  public final RecyclerView recyclerViewSeriesEpisodes;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final AppCompatTextView txtSeason;

  private ActivityEpisodesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutChoseSeason,
      @NonNull RecyclerView recyclerViewSeriesEpisodes, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull AppCompatTextView txtSeason) {
    this.rootView = rootView;
    this.layoutChoseSeason = layoutChoseSeason;
    this.recyclerViewSeriesEpisodes = recyclerViewSeriesEpisodes;
    this.toolbar = toolbar;
    this.txtSeason = txtSeason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent but not attached, so the parent supplies layout params.
    // Attaching happens below only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpisodesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.layout_chose_season;
      LinearLayout layoutChoseSeason = rootView.findViewById(id);
      if (layoutChoseSeason == null) {
        break missingId;
      }

      id = R.id.recycler_view_series_episodes;
      RecyclerView recyclerViewSeriesEpisodes = rootView.findViewById(id);
      if (recyclerViewSeriesEpisodes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's holder is built before txtSeason is checked. If txtSeason is missing, that
      // holder is simply dropped when the method throws.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.txt_season;
      AppCompatTextView txtSeason = rootView.findViewById(id);
      if (txtSeason == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other type throws ClassCastException rather
      // than the missing-view error.
      return new ActivityEpisodesBinding((ConstraintLayout) rootView, layoutChoseSeason,
          recyclerViewSeriesEpisodes, binding_toolbar, txtSeason);
    }
    // id still holds the failed lookup. For example, it is R.id.txt_season when only the season
    // text is absent, since every earlier step succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
