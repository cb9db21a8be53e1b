/*
 * Wraps the series player list item, a `LinearLayout` root with one `AppCompatTextView`, in typed
 * fields. `inflate` produces the tree from `R.layout.series_player_list_items` and may add it to a
 * parent before calling `bind`. `bind` finds the text view by id and throws, naming that id, when
 * it is missing.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class SeriesPlayerListItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView txtSeason;

  private SeriesPlayerListItemsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView txtSeason) {
    this.rootView = rootView;
    this.txtSeason = txtSeason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesPlayerListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are dropped and the view stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesPlayerListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so `inflate` returns the item root, not the parent; attaching is
    // left to `addView`, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.series_player_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesPlayerListItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.txt_season;
      AppCompatTextView txtSeason = rootView.findViewById(id);
      if (txtSeason == null) {
        break missingId;
      }

      // A root that is not a `LinearLayout` throws `ClassCastException` here, after the lookup has
      // already succeeded.
      return new SeriesPlayerListItemsBinding((LinearLayout) rootView, txtSeason);
    }
    // Only one lookup exists, so reaching this point means `txt_season` was missing, and the
    // message ends in "id/txt_season".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
