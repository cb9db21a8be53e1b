/*
 * Holds typed references to the views of the fragment_otp layout, including six code entry fields
 * and txtCounter. Both inflate overloads build the layout and hand its root to bind, and a caller
 * may bind an existing root directly. bind looks up thirteen required children by id and throws on
 * the first one that is missing, so a constructed binding has no null fields. The private
 * constructor only assigns fields, and it trusts bind to pass arguments in its parameter order.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;
import ir.cyverio.kanape.component.CountDownComponent;

public final class FragmentOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnEdit is held as an AppCompatTextView, not a button, so bind's cast needs the layout to
   * declare a view of that type under this id.
   */
  @NonNull
  public final AppCompatTextView btnEdit;

  @NonNull
  public final AppCompatButton btnSendCode;

  @NonNull
  public final ConstraintLayout cntCounter;

  @NonNull
  public final AppCompatEditText edtFifthCode;

  @NonNull
  public final AppCompatEditText edtFirstCode;

  @NonNull
  public final AppCompatEditText edtFourthCode;

  @NonNull
  public final AppCompatEditText edtSecondCode;

  @NonNull
  public final AppCompatEditText edtSixthCode;

  @NonNull
  public final AppCompatEditText edtThirdCode;

  @NonNull
  public final AppCompatImageView imgLogin;

  @NonNull
  public final CountDownComponent txtCounter;

  @NonNull
  public final AppCompatTextView txtInsertCode;

  @NonNull
  public final AppCompatTextView txtSendAgain;

  /**
   * All six edt*Code parameters share one type, so passing two of them in swapped order would
   * compile and bind each field to the wrong input.
   */
  private FragmentOtpBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppCompatTextView btnEdit, @NonNull final AppCompatButton btnSendCode,
      @NonNull final ConstraintLayout cntCounter, @NonNull final AppCompatEditText edtFifthCode,
      @NonNull final AppCompatEditText edtFirstCode, @NonNull final AppCompatEditText edtFourthCode,
      @NonNull final AppCompatEditText edtSecondCode, @NonNull final AppCompatEditText edtSixthCode,
      @NonNull final AppCompatEditText edtThirdCode, @NonNull final AppCompatImageView imgLogin,
      @NonNull final CountDownComponent txtCounter, @NonNull final AppCompatTextView txtInsertCode,
      @NonNull final AppCompatTextView txtSendAgain) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnSendCode = btnSendCode;
    this.cntCounter = cntCounter;
    this.edtFifthCode = edtFifthCode;
    this.edtFirstCode = edtFirstCode;
    this.edtFourthCode = edtFourthCode;
    this.edtSecondCode = edtSecondCode;
    this.edtSixthCode = edtSixthCode;
    this.edtThirdCode = edtThirdCode;
    this.imgLogin = imgLogin;
    this.txtCounter = txtCounter;
    this.txtInsertCode = txtInsertCode;
    this.txtSendAgain = txtSendAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes cannot become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout root. With true it would return parent,
    // and bind would look for these ids in the container.
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    // Adding the root by hand keeps the layout root as the view that is bound; a true flag with a
    // null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that came back null.
    int id;
    // Every missing view breaks out of this block to the throw; the return inside runs only when
    // all thirteen lookups succeeded. Lookups go Fifth, First, Fourth, Second, Sixth, Third, not
    // in digit order. So with edtFirstCode and edtThirdCode both missing, edtFirstCode is
    // reported, and with edtFifthCode and edtFirstCode missing, edtFifthCode is.
    missingId: {
      id = R.id.btnEdit;
      // findViewById searches rootView and its descendants. A view with this id but another class
      // throws ClassCastException here.
      AppCompatTextView btnEdit = (AppCompatTextView) rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnSendCode;
      AppCompatButton btnSendCode = (AppCompatButton) rootView.findViewById(id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.cntCounter;
      ConstraintLayout cntCounter = (ConstraintLayout) rootView.findViewById(id);
      if (cntCounter == null) {
        break missingId;
      }

      id = R.id.edtFifthCode;
      AppCompatEditText edtFifthCode = (AppCompatEditText) rootView.findViewById(id);
      if (edtFifthCode == null) {
        break missingId;
      }

      id = R.id.edtFirstCode;
      AppCompatEditText edtFirstCode = (AppCompatEditText) rootView.findViewById(id);
      if (edtFirstCode == null) {
        break missingId;
      }

      id = R.id.edtFourthCode;
      AppCompatEditText edtFourthCode = (AppCompatEditText) rootView.findViewById(id);
      if (edtFourthCode == null) {
        break missingId;
      }

      id = R.id.edtSecondCode;
      AppCompatEditText edtSecondCode = (AppCompatEditText) rootView.findViewById(id);
      if (edtSecondCode == null) {
        break missingId;
      }

      id = R.id.edtSixthCode;
      AppCompatEditText edtSixthCode = (AppCompatEditText) rootView.findViewById(id);
      if (edtSixthCode == null) {
        break missingId;
      }

      id = R.id.edtThirdCode;
      AppCompatEditText edtThirdCode = (AppCompatEditText) rootView.findViewById(id);
      if (edtThirdCode == null) {
        break missingId;
      }

      id = R.id.imgLogin;
      AppCompatImageView imgLogin = (AppCompatImageView) rootView.findViewById(id);
      if (imgLogin == null) {
        break missingId;
      }

      id = R.id.txtCounter;
      // The cast requires the view with this id to be a CountDownComponent, or binding fails with
      // ClassCastException.
      CountDownComponent txtCounter = (CountDownComponent) rootView.findViewById(id);
      if (txtCounter == null) {
        break missingId;
      }

      id = R.id.txtInsertCode;
      AppCompatTextView txtInsertCode = (AppCompatTextView) rootView.findViewById(id);
      if (txtInsertCode == null) {
        break missingId;
      }

      id = R.id.txtSendAgain;
      AppCompatTextView txtSendAgain = (AppCompatTextView) rootView.findViewById(id);
      if (txtSendAgain == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentOtpBinding((LinearLayout) rootView, btnEdit, btnSendCode, cntCounter,
          edtFifthCode, edtFirstCode, edtFourthCode, edtSecondCode, edtSixthCode, edtThirdCode,
          imgLogin, txtCounter, txtInsertCode, txtSendAgain);
    }
    // Turns the stored int id into its resource name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
