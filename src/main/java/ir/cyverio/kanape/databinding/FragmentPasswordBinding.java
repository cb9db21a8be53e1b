/*
 * Turns the password layout into an object that holds typed references to its LinearLayout root
 * and seven child views. inflate builds the tree from R.layout.fragment_password and passes it to
 * bind. bind looks up each child by id and returns a binding only when all seven are found, so a
 * built binding never holds a null field. A tree inflated elsewhere can also go straight to bind,
 * provided its root is a LinearLayout.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class FragmentPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final AppCompatEditText edtPassword;

  @NonNull
  public final AppCompatEditText edtRepeatPassword;

  @NonNull
  public final ImageFilterView imgEye;

  @NonNull
  public final AppCompatImageView imgLogin;

  @NonNull
  public final ImageFilterView imgRepeatEye;

  @NonNull
  public final AppCompatTextView txtInsertPassword;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found
   * non-null.
   */
  private FragmentPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRegister, @NonNull AppCompatEditText edtPassword,
      @NonNull AppCompatEditText edtRepeatPassword, @NonNull ImageFilterView imgEye,
      @NonNull AppCompatImageView imgLogin, @NonNull ImageFilterView imgRepeatEye,
      @NonNull AppCompatTextView txtInsertPassword) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.edtPassword = edtPassword;
    this.edtRepeatPassword = edtRepeatPassword;
    this.imgEye = imgEye;
    this.imgLogin = imgLogin;
    this.imgRepeatEye = imgRepeatEye;
    this.txtInsertPassword = txtInsertPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that was handed to bind, typed as LinearLayout so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent,
    // while the return value stays the layout root rather than parent; the root is attached by
    // hand below only when asked.
    View root = inflater.inflate(R.layout.fragment_password, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order below, so if imgEye and txtInsertPassword are both absent the message
   * names imgEye; the final cast throws a ClassCastException if the root is not a LinearLayout.
   */
  @NonNull
  public static FragmentPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnRegister;
      AppCompatButton btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      AppCompatEditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtRepeatPassword;
      AppCompatEditText edtRepeatPassword = rootView.findViewById(id);
      if (edtRepeatPassword == null) {
        break missingId;
      }

      id = R.id.imgEye;
      ImageFilterView imgEye = rootView.findViewById(id);
      if (imgEye == null) {
        break missingId;
      }

      id = R.id.imgLogin;
      AppCompatImageView imgLogin = rootView.findViewById(id);
      if (imgLogin == null) {
        break missingId;
      }

      id = R.id.imgRepeatEye;
      ImageFilterView imgRepeatEye = rootView.findViewById(id);
      if (imgRepeatEye == null) {
        break missingId;
      }

      id = R.id.txtInsertPassword;
      AppCompatTextView txtInsertPassword = rootView.findViewById(id);
      if (txtInsertPassword == null) {
        break missingId;
      }

      return new FragmentPasswordBinding((LinearLayout) rootView, btnRegister, edtPassword,
          edtRepeatPassword, imgEye, imgLogin, imgRepeatEye, txtInsertPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
