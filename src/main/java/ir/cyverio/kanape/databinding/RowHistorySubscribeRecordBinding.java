/*
 * Binds the subscription history record layout, a `LinearLayout` with three text views, to typed
 * fields. `inflate` produces the tree and optionally adds it to a parent, then hands it to `bind`.
 * `bind` looks up the three text views by id and either returns the binding or throws with the
 * name of the first missing id.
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

public final class RowHistorySubscribeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatTextView txtBuyDate;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtPrice;

  /**
   * The constructor is reachable only from `bind`, which guarantees that none of the arguments is
   * null.
   */
  private RowHistorySubscribeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull AppCompatTextView txtBuyDate,
      @NonNull AppCompatTextView txtName, @NonNull AppCompatTextView txtPrice) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.txtBuyDate = txtBuyDate;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHistorySubscribeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload applies no parent layout params and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHistorySubscribeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the record's own root; a true
    // `attachToParent` is handled by the `addView` below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.row_history_subscribe_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHistorySubscribeRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // `rootLayout` is simply the root cast, so it and `rootView` are the same object; a
      // non-`LinearLayout` root throws `ClassCastException` here, before any lookup.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.txt_buy_date;
      AppCompatTextView txtBuyDate = rootView.findViewById(id);
      if (txtBuyDate == null) {
        break missingId;
      }

      id = R.id.txt_name;
      AppCompatTextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_price;
      AppCompatTextView txtPrice = rootView.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      return new RowHistorySubscribeRecordBinding((LinearLayout) rootView, rootLayout, txtBuyDate,
          txtName, txtPrice);
    }
    // Example: if `txt_buy_date` is found but `txt_name` is not, id holds `R.id.txt_name`, the
    // `txt_price` lookup never runs, and the message ends in "id/txt_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
