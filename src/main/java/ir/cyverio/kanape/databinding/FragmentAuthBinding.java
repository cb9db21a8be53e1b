/*
 * Wraps the fragment_auth layout, whose root is a LinearLayout, and holds references to a
 * mobile-number field, two controls, a logo image and the terms views. The inflate methods create
 * the view tree and forward its root to bind. bind looks up all seven children in a fixed order,
 * and only if every one is present does it build the holder through the private constructor.
 * Otherwise it throws a NullPointerException naming the first absent id. Once built, every field
 * holds a non-null view for the life of the object.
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
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class FragmentAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a text view, not a button, and must be found as one by bind.
   */
  @NonNull
  public final AppCompatTextView btnOtp;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final AppCompatEditText edtMobile;

  @NonNull
  public final AppCompatImageView imgLogin;

  @NonNull
  public final LinearLayout layoutTerms;

  @NonNull
  public final AppCompatTextView txtInsertMobile;

  @NonNull
  public final AppCompatTextView txtTerms;

  private FragmentAuthBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnOtp,
      @NonNull AppCompatButton btnRegister, @NonNull AppCompatEditText edtMobile,
      @NonNull AppCompatImageView imgLogin, @NonNull LinearLayout layoutTerms,
      @NonNull AppCompatTextView txtInsertMobile, @NonNull AppCompatTextView txtTerms) {
    this.rootView = rootView;
    this.btnOtp = btnOtp;
    this.btnRegister = btnRegister;
    this.edtMobile = edtMobile;
    this.imgLogin = imgLogin;
    this.layoutTerms = layoutTerms;
    this.txtInsertMobile = txtInsertMobile;
    this.txtTerms = txtTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so that inflate returns the LinearLayout root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_auth, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups go btn_otp, btn_register, edtMobile, imgLogin, layout_terms, txtInsertMobile,
    // txtTerms. Example: if only txtTerms is absent, the first six succeed and id ends at
    // R.id.txtTerms.
    missingId: {
      id = R.id.btn_otp;
      AppCompatTextView btnOtp = rootView.findViewById(R.id.btn_otp);
      if (btnOtp == null) {
        break missingId;
      }

      id = R.id.btn_register;
      AppCompatButton btnRegister = rootView.findViewById(R.id.btn_register);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.edtMobile;
      AppCompatEditText edtMobile = rootView.findViewById(R.id.edtMobile);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.imgLogin;
      AppCompatImageView imgLogin = rootView.findViewById(R.id.imgLogin);
      if (imgLogin == null) {
        break missingId;
      }

      id = R.id.layout_terms;
      // layout_terms is searched under rootView, so a same-id view elsewhere in the hierarchy is
      // not used.
      LinearLayout layoutTerms = rootView.findViewById(R.id.layout_terms);
      if (layoutTerms == null) {
        break missingId;
      }

      id = R.id.txtInsertMobile;
      AppCompatTextView txtInsertMobile = rootView.findViewById(R.id.txtInsertMobile);
      if (txtInsertMobile == null) {
        break missingId;
      }

      id = R.id.txtTerms;
      AppCompatTextView txtTerms = rootView.findViewById(R.id.txtTerms);
      if (txtTerms == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentAuthBinding((LinearLayout) rootView, btnOtp, btnRegister, edtMobile,
          imgLogin, layoutTerms, txtInsertMobile, txtTerms);
    }
    // Runs only after a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
