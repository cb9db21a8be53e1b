/*
 * Holds typed references to the views of the fragment_new_password layout. The inflate overloads
 * create that layout and pass its root to bind; bind can also be called on an existing root. bind
 * looks up seven required children by id and throws on the first one that is absent, so every
 * field of a constructed binding is non-null. edtPassword and edtRepeatPassword share a type, as
 * do imgEye and imgRepeatEye.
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

public final class FragmentNewPasswordBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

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
   * Two pairs of parameters share a type, so swapping edtPassword with edtRepeatPassword, or
   * imgEye with imgRepeatEye, would compile and bind the wrong views.
   */
  private FragmentNewPasswordBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppCompatButton btnSave, @NonNull final AppCompatEditText edtPassword,
      @NonNull final AppCompatEditText edtRepeatPassword, @NonNull final ImageFilterView imgEye,
      @NonNull final AppCompatImageView imgLogin, @NonNull final ImageFilterView imgRepeatEye,
      @NonNull final AppCompatTextView txtInsertPassword) {
    this.rootView = rootView;
    this.btnSave = btnSave;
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
    return rootView;
  }

  @NonNull
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so layout params from the root's layout_ attributes are not created.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout root; with true the inflater
    // would return parent, and bind would search the container.
    View root = inflater.inflate(R.layout.fragment_new_password, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPasswordBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so the failure path can name the view that was not
    // found.
    int id;
    // The first null lookup breaks out of this block to the throw. With both edtPassword and
    // imgRepeatEye missing, only edtPassword is reported, since it is checked first.
    missingId: {
      id = R.id.btnSave;
      // The cast throws ClassCastException if the view with this id is not an AppCompatButton.
      AppCompatButton btnSave = (AppCompatButton) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      AppCompatEditText edtPassword = (AppCompatEditText) rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtRepeatPassword;
      AppCompatEditText edtRepeatPassword = (AppCompatEditText) rootView.findViewById(id);
      if (edtRepeatPassword == null) {
        break missingId;
      }

      id = R.id.imgEye;
      ImageFilterView imgEye = (ImageFilterView) rootView.findViewById(id);
      if (imgEye == null) {
        break missingId;
      }

      id = R.id.imgLogin;
      AppCompatImageView imgLogin = (AppCompatImageView) rootView.findViewById(id);
      if (imgLogin == null) {
        break missingId;
      }

      id = R.id.imgRepeatEye;
      ImageFilterView imgRepeatEye = (ImageFilterView) rootView.findViewById(id);
      if (imgRepeatEye == null) {
        break missingId;
      }

      id = R.id.txtInsertPassword;
      AppCompatTextView txtInsertPassword = (AppCompatTextView) rootView.findViewById(id);
      if (txtInsertPassword == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentNewPasswordBinding((LinearLayout) rootView, btnSave, edtPassword,
          edtRepeatPassword, imgEye, imgLogin, imgRepeatEye, txtInsertPassword);
    }
    // Resolves the int id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
