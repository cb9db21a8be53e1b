/*
 * Binds the code-entry layout R.layout.fragment_register_code. inflate creates the tree, and bind
 * pulls eight required children by snake_case ids such as btn_edit into camelCase fields. bind
 * stops at the first absent child with a NullPointerException. The ConstraintLayout root is cast,
 * not looked up, and the finished binding keeps every reference for the caller.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;
import ir.cyverio.kanape.component.CountDownComponent;

public final class FragmentRegisterCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final AppCompatButton btnSendCode;

  /**
   * cntCounter is a ConstraintLayout like the root, but it is a separate child found under
   * cnt_counter.
   */
  @NonNull
  public final ConstraintLayout cntCounter;

  @NonNull
  public final AppCompatEditText edtCode;

  @NonNull
  public final AppCompatImageView imgLogin;

  /**
   * Typed as the app's CountDownComponent, so callers can use that class's methods without a cast;
   * bind throws a ClassCastException if txt_counter names some other view class.
   */
  @NonNull
  public final CountDownComponent txtCounter;

  @NonNull
  public final AppCompatTextView txtInsertCode;

  @NonNull
  public final AppCompatTextView txtSendAgain;

  /**
   * Private; bind calls it only after all eight lookups have returned non-null.
   */
  private FragmentRegisterCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEdit, @NonNull AppCompatButton btnSendCode,
      @NonNull ConstraintLayout cntCounter, @NonNull AppCompatEditText edtCode,
      @NonNull AppCompatImageView imgLogin, @NonNull CountDownComponent txtCounter,
      @NonNull AppCompatTextView txtInsertCode, @NonNull AppCompatTextView txtSendAgain) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnSendCode = btnSendCode;
    this.cntCounter = cntCounter;
    this.edtCode = edtCode;
    this.imgLogin = imgLogin;
    this.txtCounter = txtCounter;
    this.txtInsertCode = txtInsertCode;
    this.txtSendAgain = txtSendAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it detached, for callers that attach it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, and false keeps the root as the inflater's
    // return value, so bind receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_register_code, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding all eight ids, so a tree
   * inflated elsewhere can be passed in directly.
   */
  @NonNull
  public static FragmentRegisterCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_edit;
      AppCompatButton btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_send_code;
      AppCompatButton btnSendCode = rootView.findViewById(id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.cnt_counter;
      ConstraintLayout cntCounter = rootView.findViewById(id);
      if (cntCounter == null) {
        break missingId;
      }

      id = R.id.edt_code;
      AppCompatEditText edtCode = rootView.findViewById(id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.img_login;
      AppCompatImageView imgLogin = rootView.findViewById(id);
      if (imgLogin == null) {
        break missingId;
      }

      // If txt_counter and txt_send_again are both absent, this check fails first and the message
      // names txt_counter.
      id = R.id.txt_counter;
      CountDownComponent txtCounter = rootView.findViewById(id);
      if (txtCounter == null) {
        break missingId;
      }

      id = R.id.txt_insert_code;
      AppCompatTextView txtInsertCode = rootView.findViewById(id);
      if (txtInsertCode == null) {
        break missingId;
      }

      id = R.id.txt_send_again;
      AppCompatTextView txtSendAgain = rootView.findViewById(id);
      if (txtSendAgain == null) {
        break missingId;
      }

      return new FragmentRegisterCodeBinding((ConstraintLayout) rootView, btnEdit, btnSendCode,
          cntCounter, edtCode, imgLogin, txtCounter, txtInsertCode, txtSendAgain);
    }
    // Turns the int id into "package:id/name" form, for example "ir.cyverio.kanape:id/btn_edit", so
    // the message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
