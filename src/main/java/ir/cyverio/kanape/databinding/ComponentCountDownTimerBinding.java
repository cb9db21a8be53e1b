/*
 * Binds the component_count_down_timer layout, whose LinearLayout root holds one required text
 * view for the counter. Both inflate overloads inflate the layout and pass the root to bind, which
 * looks up the text view and throws if it is absent.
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

public final class ComponentCountDownTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textCounter;

  private ComponentCountDownTimerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textCounter) {
    this.rootView = rootView;
    this.textCounter = textCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCountDownTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: without a parent, the root's layout_ attributes stay unapplied until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCountDownTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_count_down_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCountDownTimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, id can only hold R.id.text_counter when the exception below
      // is thrown.
      id = R.id.text_counter;
      AppCompatTextView textCounter = rootView.findViewById(id);
      if (textCounter == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though the
      // lookup succeeded.
      return new ComponentCountDownTimerBinding((LinearLayout) rootView, textCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
