/*
 * Binds the activity_buy_history layout, whose RelativeLayout root contains a progress bar, a
 * RecyclerView, a LinearLayout, several text views and an included toolbar. inflate builds the
 * tree, and bind resolves the children by ID in a fixed order, throwing a NullPointerException
 * that names the first ID not found. The root is exposed twice, through getRoot() and as relRoot.
 * The toolbar is exposed as a nested binding rather than a raw view.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class ActivityBuyHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewPackage;

  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatTextView textViewNoPackage;

  /**
   * A nested binding over the included toolbar view, so callers reach the toolbar's children
   * through this field instead of searching for them.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final AppCompatTextView txtBuyDate;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtPrice;

  private ActivityBuyHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewPackage,
      @NonNull RelativeLayout relRoot, @NonNull LinearLayout rootLayout,
      @NonNull AppCompatTextView textViewNoPackage, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull AppCompatTextView txtBuyDate, @NonNull AppCompatTextView txtName,
      @NonNull AppCompatTextView txtPrice) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerViewPackage = recyclerViewPackage;
    this.relRoot = relRoot;
    this.rootLayout = rootLayout;
    this.textViewNoPackage = textViewNoPackage;
    this.toolbar = toolbar;
    this.txtBuyDate = txtBuyDate;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView below rather than by the inflater, so a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_buy_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyHistoryBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the error after the block can name it.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewPackage;
      RecyclerView recyclerViewPackage = rootView.findViewById(id);
      if (recyclerViewPackage == null) {
        break missingId;
      }

      // No lookup happens here: the root itself becomes relRoot, and the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout relRoot = (RelativeLayout) rootView;

      id = R.id.rootLayout;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.textViewNoPackage;
      AppCompatTextView textViewNoPackage = rootView.findViewById(id);
      if (textViewNoPackage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the toolbar view found above in ToolbarLayoutBinding; this method checks only the
      // toolbar's own ID.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.txt_buy_date;
      AppCompatTextView txtBuyDate = rootView.findViewById(id);
      if (txtBuyDate == null) {
        break missingId;
      }

      id = R.id.txtName;
      AppCompatTextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      AppCompatTextView txtPrice = rootView.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      return new ActivityBuyHistoryBinding((RelativeLayout) rootView, progressBar,
          recyclerViewPackage, relRoot, rootLayout, textViewNoPackage, binding_toolbar, txtBuyDate,
          txtName, txtPrice);
    }
    // Reached only through a break, with id still holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
