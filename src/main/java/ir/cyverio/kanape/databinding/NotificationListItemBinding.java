/*
 * Binds the notification_list_item layout. It exposes a CardView, two nested ConstraintLayouts
 * cntNotif and cntPoster, an AppCompatImageView imgPoster and three AppCompatTextViews for date,
 * description and title. The root ConstraintLayout comes back from getRoot() and is also stored in
 * the public rootLayout field, which bind fills by casting rather than by lookup. The inflate
 * overloads inflate unattached, attach on request and delegate to bind, which walks the ids in a
 * fixed order and throws naming the first missing one.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class NotificationListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout cntNotif;

  @NonNull
  public final ConstraintLayout cntPoster;

  @NonNull
  public final AppCompatImageView imgPoster;

  /**
   * Same object as rootView, kept as a separate public field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView txtDate;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatTextView txtTitle;

  private NotificationListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout cntNotif,
      @NonNull ConstraintLayout cntPoster, @NonNull AppCompatImageView imgPoster,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView txtDate,
      @NonNull AppCompatTextView txtDescription, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cntNotif = cntNotif;
    this.cntPoster = cntPoster;
    this.imgPoster = imgPoster;
    this.rootLayout = rootLayout;
    this.txtDate = txtDate;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.notification_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationListItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Seven lookups run in the order cardView, cnt_notif, cnt_poster, imgPoster, txtDate,
      // txtDescription, txtTitle. A failure at any step skips every later one.
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cnt_notif;
      ConstraintLayout cntNotif = rootView.findViewById(id);
      if (cntNotif == null) {
        break missingId;
      }

      id = R.id.cnt_poster;
      ConstraintLayout cntPoster = rootView.findViewById(id);
      if (cntPoster == null) {
        break missingId;
      }

      id = R.id.imgPoster;
      AppCompatImageView imgPoster = rootView.findViewById(id);
      if (imgPoster == null) {
        break missingId;
      }

      // rootLayout is the root cast to ConstraintLayout, with no lookup and no null check. A root
      // of another type throws ClassCastException before txtDate is looked up.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.txtDate;
      AppCompatTextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      AppCompatTextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new NotificationListItemBinding((ConstraintLayout) rootView, cardView, cntNotif,
          cntPoster, imgPoster, rootLayout, txtDate, txtDescription, txtTitle);
    }
    // For example, with everything present but txtDescription, id holds R.id.txtDescription here
    // and txtTitle was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
