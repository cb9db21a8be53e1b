/*
 * Gives typed access to the buy-ticket dialog layout: a RelativeLayout root with four
 * AppCompatTextViews and one plain View named line. bind looks up the five children in a fixed
 * order and stops at the first one absent, throwing a NullPointerException that names it. If all
 * are found, the private constructor stores them in final public fields. The inflate overloads
 * create the view tree and then call bind, so a caller that already holds an inflated root can
 * call bind directly.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class AlertDialogViewBuyTicketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnNegative;

  @NonNull
  public final AppCompatTextView btnPositive;

  /**
   * Typed only as View, so callers need a cast to use any subclass methods on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView txtViewDescribeDialog;

  @NonNull
  public final AppCompatTextView txtViewTitle;

  private AlertDialogViewBuyTicketBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnNegative, @NonNull AppCompatTextView btnPositive,
      @NonNull View line, @NonNull AppCompatTextView txtViewDescribeDialog,
      @NonNull AppCompatTextView txtViewTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.line = line;
    this.txtViewDescribeDialog = txtViewDescribeDialog;
    this.txtViewTitle = txtViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogViewBuyTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogViewBuyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so inflate returns the layout's own root instead of the parent. The
    // root is then added by hand only when asked, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_dialog_view_buy_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogViewBuyTicketBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. id always holds the id being tried, so after a break it names
    // the first missing child. For example, with btn_positive absent the search stops there and
    // txt_view_title is never looked up.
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

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.txt_view_describe_dialog;
      AppCompatTextView txtViewDescribeDialog = rootView.findViewById(id);
      if (txtViewDescribeDialog == null) {
        break missingId;
      }

      id = R.id.txt_view_title;
      AppCompatTextView txtViewTitle = rootView.findViewById(id);
      if (txtViewTitle == null) {
        break missingId;
      }

      // Needs the root to be a RelativeLayout; any other type throws ClassCastException here.
      return new AlertDialogViewBuyTicketBinding((RelativeLayout) rootView, btnNegative, btnPositive,
          line, txtViewDescribeDialog, txtViewTitle);
    }
    // Builds the message from the resource name of id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
