/*
 * Gives typed access to the watch-history dialog layout: a ConstraintLayout root with two
 * AppCompatTextViews and two RelativeLayouts. Both inflate overloads inflate the view tree and
 * call bind. bind finds each child by id in turn and fails fast with a NullPointerException naming
 * the first id it cannot find. On success it builds the instance through the private constructor,
 * and the fields keep the same view objects for the instance's lifetime.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class AlertDialogViewWatchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnNegative;

  @NonNull
  public final AppCompatTextView btnPositive;

  @NonNull
  public final RelativeLayout relNegative;

  @NonNull
  public final RelativeLayout relPositive;

  private AlertDialogViewWatchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnNegative, @NonNull AppCompatTextView btnPositive,
      @NonNull RelativeLayout relNegative, @NonNull RelativeLayout relPositive) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.relNegative = relNegative;
    this.relPositive = relPositive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogViewWatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so attachToParent is false and no
    // addView happens.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogViewWatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here, and attaching is done separately below. attachToParent set
    // to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.alert_dialog_view_watch_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogViewWatchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup jumps past the return to the error code. id still holds the id that
    // failed, e.g. R.id.rel_negative if only that view is absent, and rel_positive is then never
    // checked.
    missingId: {
      id = R.id.btn_negative;
      AppCompatTextView btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      AppCompatTextView btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.rel_negative;
      RelativeLayout relNegative = rootView.findViewById(id);
      if (relNegative == null) {
        break missingId;
      }

      id = R.id.rel_positive;
      RelativeLayout relPositive = rootView.findViewById(id);
      if (relPositive == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new AlertDialogViewWatchHistoryBinding((ConstraintLayout) rootView, btnNegative,
          btnPositive, relNegative, relPositive);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
