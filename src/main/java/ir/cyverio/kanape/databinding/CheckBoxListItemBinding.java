/*
 * Binds the check_box_list_item layout, whose root is a RadioGroup holding one required
 * RadioButton. inflate creates the tree, and bind finds the button or throws with its resource
 * name if it is absent.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class CheckBoxListItemBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton radioButton;

  private CheckBoxListItemBinding(@NonNull RadioGroup rootView, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckBoxListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching, if requested, happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.check_box_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckBoxListItemBinding bind(@NonNull View rootView) {
    // With one required child there is a single check, so no labeled block is needed to track
    // which ID failed.
    int id = R.id.radio_button;
    RadioButton radioButton = rootView.findViewById(id);
    if (radioButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a RadioGroup; any other root type throws ClassCastException here, after the
    // button was found.
    return new CheckBoxListItemBinding((RadioGroup) rootView, radioButton);
  }
}
