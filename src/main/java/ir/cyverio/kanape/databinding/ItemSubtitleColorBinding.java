/*
 * Binds the item_subtitle_color layout: a LinearLayout root containing two CardViews,
 * cardLayoutInSide and cardLayoutOutSide, and an ImageFilterView, imgSelected. Callers either
 * inflate it or call bind directly on an existing root. Inflating works unattached, adds the root
 * to the parent on request and then binds. bind resolves the three children by id in a fixed order
 * and throws on the first one missing.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class ItemSubtitleColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardLayoutInSide;

  @NonNull
  public final CardView cardLayoutOutSide;

  @NonNull
  public final ImageFilterView imgSelected;

  private ItemSubtitleColorBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardLayoutInSide, @NonNull CardView cardLayoutOutSide,
      @NonNull ImageFilterView imgSelected) {
    this.rootView = rootView;
    this.cardLayoutInSide = cardLayoutInSide;
    this.cardLayoutOutSide = cardLayoutOutSide;
    this.imgSelected = imgSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubtitleColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubtitleColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_subtitle_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubtitleColorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent only the first, starting with
      // cardLayoutInSide, is reported.
      id = R.id.cardLayoutInSide;
      CardView cardLayoutInSide = rootView.findViewById(id);
      if (cardLayoutInSide == null) {
        break missingId;
      }

      id = R.id.cardLayoutOutSide;
      CardView cardLayoutOutSide = rootView.findViewById(id);
      if (cardLayoutOutSide == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageFilterView imgSelected = rootView.findViewById(id);
      if (imgSelected == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; with another root type this throws ClassCastException
      // even after all lookups succeeded.
      return new ItemSubtitleColorBinding((LinearLayout) rootView, cardLayoutInSide,
          cardLayoutOutSide, imgSelected);
    }
    // For example, when both cards exist but the image does not, id holds R.id.imgSelected here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
