/*
 * Binds the date picker layout: three `MaterialNumberPicker` views from the
 * `materialnumberpickercore` library and one `TextView` under a `LinearLayout` root. `inflate`
 * builds the tree from `R.layout.sl_persian_date_picker`, optionally adds it to a parent, and
 * passes it to `bind`. `bind` looks up the four views in order and throws, naming the first absent
 * id, if any is missing. The binding only hands out the views; it sets no ranges or values on the
 * pickers.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.stephenvinouze.materialnumberpickercore.MaterialNumberPicker;

import ir.cyverio.kanape.R;

public final class SlPersianDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialNumberPicker dayNumberPicker;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final MaterialNumberPicker monthNumberPicker;

  @NonNull
  public final MaterialNumberPicker yearNumberPicker;

  /**
   * The constructor is private and is called only from `bind` once all four lookups are non-null.
   */
  private SlPersianDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialNumberPicker dayNumberPicker, @NonNull TextView descriptionTextView,
      @NonNull MaterialNumberPicker monthNumberPicker,
      @NonNull MaterialNumberPicker yearNumberPicker) {
    this.rootView = rootView;
    this.dayNumberPicker = dayNumberPicker;
    this.descriptionTextView = descriptionTextView;
    this.monthNumberPicker = monthNumberPicker;
    this.yearNumberPicker = yearNumberPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlPersianDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout params unapplied and the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlPersianDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the picker's own root; when
    // attachToParent is true, `addView` requires a non-null parent.
    View root = inflater.inflate(R.layout.sl_persian_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlPersianDatePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The lookups run day, description, month, then year, and the first miss stops the rest, so
      // the order decides which id is reported when several are absent.
      id = R.id.dayNumberPicker;
      MaterialNumberPicker dayNumberPicker = rootView.findViewById(id);
      if (dayNumberPicker == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.monthNumberPicker;
      MaterialNumberPicker monthNumberPicker = rootView.findViewById(id);
      if (monthNumberPicker == null) {
        break missingId;
      }

      id = R.id.yearNumberPicker;
      // Each picker is cast to `MaterialNumberPicker` on assignment; a plain view with the same id
      // throws `ClassCastException` rather than reaching the missing-id path.
      MaterialNumberPicker yearNumberPicker = rootView.findViewById(id);
      if (yearNumberPicker == null) {
        break missingId;
      }

      // The root is cast only at this point, so a non-`LinearLayout` root throws after every child
      // has been found.
      return new SlPersianDatePickerBinding((LinearLayout) rootView, dayNumberPicker,
          descriptionTextView, monthNumberPicker, yearNumberPicker);
    }
    // Example: if `dayNumberPicker` and `descriptionTextView` are found but `monthNumberPicker` is
    // not, id holds `R.id.monthNumberPicker`, the year lookup is skipped, and the message ends in
    // "id/monthNumberPicker".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
