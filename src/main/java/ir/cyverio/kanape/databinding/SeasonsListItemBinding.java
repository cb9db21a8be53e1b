/*
 * Holds the seasons list item layout: a `ConstraintLayout` root and one `TextView`. `inflate`
 * creates the view from `R.layout.seasons_list_item` and may add it to a parent; `bind` then
 * requires the single child id and throws with its resource name if it is absent.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class SeasonsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSeasonsNumber;

  private SeasonsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSeasonsNumber) {
    this.rootView = rootView;
    this.btnSeasonsNumber = btnSeasonsNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so `root` is the item's own root; when attachToParent is true,
    // `addView` needs a non-null parent or it throws `NullPointerException`.
    View root = inflater.inflate(R.layout.seasons_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonsListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_seasons_number;
      TextView btnSeasonsNumber = rootView.findViewById(id);
      if (btnSeasonsNumber == null) {
        break missingId;
      }

      // The root cast runs only after the child lookup succeeds, so a wrong root type surfaces as
      // `ClassCastException` rather than the missing-id exception.
      return new SeasonsListItemBinding((ConstraintLayout) rootView, btnSeasonsNumber);
    }
    // With one lookup, id can only be `R.id.btn_seasons_number` here, so the message always ends
    // in "id/btn_seasons_number".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
