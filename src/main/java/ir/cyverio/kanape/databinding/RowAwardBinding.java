/*
 * Binds the award row layout, a ConstraintLayout root holding a single AppCompatTextView. inflate
 * delegates to bind, which finds the text view by ID and returns the binding. If the view is not
 * found, bind throws a NullPointerException whose message is the resource name of the missing ID.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class RowAwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtAward;

  private RowAwardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView txtAward) {
    this.rootView = rootView;
    this.txtAward = txtAward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the ConstraintLayout root; addView below attaches only on request
    // and throws if parent is null.
    View root = inflater.inflate(R.layout.row_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAwardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_award;
      AppCompatTextView txtAward = rootView.findViewById(id);
      if (txtAward == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new RowAwardBinding((ConstraintLayout) rootView, txtAward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
