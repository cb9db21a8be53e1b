/*
 * Holds typed references to the views of the fragment_login layout. Either inflate overload
 * creates the layout and hands its root to bind, or a caller binds an existing root directly. bind
 * looks up all seven child views by id and throws if any is absent, so a constructed binding never
 * has a null field.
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

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatEditText edtPassword;

  @NonNull
  public final ImageFilterView imgEye;

  @NonNull
  public final AppCompatImageView imgLogin;

  @NonNull
  public final AppCompatTextView txtEdit;

  @NonNull
  public final AppCompatTextView txtForgetPassword;

  @NonNull
  public final AppCompatTextView txtInsertPassword;

  private FragmentLoginBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppCompatButton btnLogin, @NonNull final AppCompatEditText edtPassword,
      @NonNull final ImageFilterView imgEye, @NonNull final AppCompatImageView imgLogin,
      @NonNull final AppCompatTextView txtEdit, @NonNull final AppCompatTextView txtForgetPassword,
      @NonNull final AppCompatTextView txtInsertPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.edtPassword = edtPassword;
    this.imgEye = imgEye;
    this.imgLogin = imgLogin;
    this.txtEdit = txtEdit;
    this.txtForgetPassword = txtForgetPassword;
    this.txtInsertPassword = txtInsertPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored when it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root; passing true would return parent,
    // and bind would then run its lookups against the container.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path can report which id was not found.
    int id;
    // Every missing view breaks out of this block. Checks go in the listed order, so if both
    // btnLogin and imgEye were missing, only btnLogin would appear in the message.
    missingId: {
      id = R.id.btnLogin;
      // The cast throws ClassCastException if the view with this id is not an AppCompatButton.
      AppCompatButton btnLogin = (AppCompatButton) rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      AppCompatEditText edtPassword = (AppCompatEditText) rootView.findViewById(id);
      if (edtPassword == null) {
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

      id = R.id.txtEdit;
      AppCompatTextView txtEdit = (AppCompatTextView) rootView.findViewById(id);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txtForgetPassword;
      AppCompatTextView txtForgetPassword = (AppCompatTextView) rootView.findViewById(id);
      if (txtForgetPassword == null) {
        break missingId;
      }

      id = R.id.txtInsertPassword;
      AppCompatTextView txtInsertPassword = (AppCompatTextView) rootView.findViewById(id);
      if (txtInsertPassword == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; casting the root throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentLoginBinding((LinearLayout) rootView, btnLogin, edtPassword, imgEye,
          imgLogin, txtEdit, txtForgetPassword, txtInsertPassword);
    }
    // getResourceName turns the stored int id into its readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
