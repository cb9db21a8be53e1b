/*
 * Binds a list item layout with a LinearLayout root and one AppCompatRadioButton, which bind looks
 * up by ID. inflate builds the tree, adds it to the parent only on request and passes it to bind.
 * bind throws a NullPointerException naming the ID if the button is not found.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class RadioButtonListItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton rb;

  private RadioButtonListItemsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton rb) {
    this.rootView = rootView;
    this.rb = rb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioButtonListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater apply its layout parameters, while attachToRoot false
    // keeps the return value as the item root; with attachToParent false the caller decides when
    // to add the row.
    View root = inflater.inflate(R.layout.radio_button_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonListItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rb;
      AppCompatRadioButton rb = rootView.findViewById(id);
      if (rb == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RadioButtonListItemsBinding((LinearLayout) rootView, rb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
