/*
 * Turns the history item layout into one object with eleven typed child views under a `CardView`
 * root. `inflate` builds the tree from `R.layout.row_history_item` and can attach it to a parent.
 * `bind` then finds each child by id in a fixed order, stops at the first one absent, and throws
 * an exception naming it. A binding is returned only when all eleven lookups succeed, so callers
 * can use every field without null checks.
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

public final class RowHistoryItemBinding implements ViewBinding {
  /**
   * This is the object returned by `getRoot`; it is set from the cast root, not from a lookup.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout cntNotif;

  @NonNull
  public final ConstraintLayout cntPoster;

  @NonNull
  public final AppCompatImageView divider;

  @NonNull
  public final AppCompatImageView divider2;

  @NonNull
  public final AppCompatImageView imgPoster;

  @NonNull
  public final AppCompatTextView txtBuyDate;

  @NonNull
  public final AppCompatTextView txtBuyDateTitle;

  @NonNull
  public final AppCompatTextView txtPrice;

  @NonNull
  public final AppCompatTextView txtPriceTitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * The constructor is private, so `bind` is the only way to build one, and it passes every view
   * only after checking it is non-null.
   */
  private RowHistoryItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout cntNotif, @NonNull ConstraintLayout cntPoster,
      @NonNull AppCompatImageView divider, @NonNull AppCompatImageView divider2,
      @NonNull AppCompatImageView imgPoster, @NonNull AppCompatTextView txtBuyDate,
      @NonNull AppCompatTextView txtBuyDateTitle, @NonNull AppCompatTextView txtPrice,
      @NonNull AppCompatTextView txtPriceTitle, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cntNotif = cntNotif;
    this.cntPoster = cntPoster;
    this.divider = divider;
    this.divider2 = divider2;
    this.imgPoster = imgPoster;
    this.txtBuyDate = txtBuyDate;
    this.txtBuyDateTitle = txtBuyDateTitle;
    this.txtPrice = txtPrice;
    this.txtPriceTitle = txtPriceTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attaching; the root's layout params from the XML are not
    // applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false so that `root` is this layout's own `CardView` and
    // not the parent; the parent only supplies layout params, and `addView` below does any
    // attaching.
    View root = inflater.inflate(R.layout.row_history_item, parent, false);
    // Passing true with a null parent ends in a `NullPointerException` from `addView`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // `findViewById` also tests the view it is called on, so if the root itself carries this id,
      // `cardView` is the same object as `rootView`.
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

      // The lookups run in the order listed and each exits at its own miss, so a layout missing
      // both `divider` and `txt_price` reports only `divider`.
      id = R.id.divider;
      AppCompatImageView divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      AppCompatImageView divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.img_poster;
      AppCompatImageView imgPoster = rootView.findViewById(id);
      if (imgPoster == null) {
        break missingId;
      }

      id = R.id.txt_buy_date;
      AppCompatTextView txtBuyDate = rootView.findViewById(id);
      if (txtBuyDate == null) {
        break missingId;
      }

      id = R.id.txt_buy_date_title;
      AppCompatTextView txtBuyDateTitle = rootView.findViewById(id);
      if (txtBuyDateTitle == null) {
        break missingId;
      }

      id = R.id.txt_price;
      AppCompatTextView txtPrice = rootView.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_price_title;
      AppCompatTextView txtPriceTitle = rootView.findViewById(id);
      if (txtPriceTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws `ClassCastException` if the inflated or supplied root is not a `CardView`,
      // even after every child was found.
      return new RowHistoryItemBinding((CardView) rootView, cardView, cntNotif, cntPoster, divider,
          divider2, imgPoster, txtBuyDate, txtBuyDateTitle, txtPrice, txtPriceTitle, txtTitle);
    }
    // Example: if every view up to `txt_price` is present but `txt_price_title` is missing, id
    // holds `R.id.txt_price_title`, and the message ends in "id/txt_price_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
