/*
 * Binds dialog_picker, a LinearLayout root holding a date text, negative and positive buttons, and
 * a PersianDatePicker field named one. inflate builds the tree and passes its root to bind. bind
 * casts the root into container, then resolves the four child IDs in order and throws a
 * NullPointerException naming the first absent one. container and getRoot return the same object.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;
import ir.cyverio.kanape.utils.newpersiandatepicker.test.PersianDatePicker;

public final class DialogPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final PersianDatePicker one;

  @NonNull
  public final AppCompatButton positiveButton;

  private DialogPickerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatButton negativeButton,
      @NonNull PersianDatePicker one, @NonNull AppCompatButton positiveButton) {
    this.rootView = rootView;
    this.container = container;
    this.dateText = dateText;
    this.negativeButton = negativeButton;
    this.one = one;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the unattached root matters because bind casts it to LinearLayout; attaching
    // through inflate would return parent instead.
    View root = inflater.inflate(R.layout.dialog_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a non-LinearLayout root throws ClassCastException before dateText
    // is checked.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.dateText;
      AppCompatTextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.negative_button;
      AppCompatButton negativeButton = rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.one;
      // The lookup is generic, so the assignment casts the result: a view of another class under
      // R.id.one throws ClassCastException here rather than taking the null path.
      PersianDatePicker one = rootView.findViewById(id);
      if (one == null) {
        break missingId;
      }

      id = R.id.positive_button;
      AppCompatButton positiveButton = rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      return new DialogPickerBinding((LinearLayout) rootView, container, dateText, negativeButton,
          one, positiveButton);
    }
    // With the order dateText, negative_button, one, positive_button, the message names the
    // earliest of these that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
