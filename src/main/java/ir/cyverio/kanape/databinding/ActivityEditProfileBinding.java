/*
 * Binds the edit-profile screen: name and birth-date fields with their titles and wrapper layouts,
 * an avatar list, a save button and an included toolbar. bind looks up nine children by id plus
 * the toolbar, in the order the fields are declared, and builds the holder only if all are
 * present. cntRoot is not looked up at all; it is the root itself, so callers reach the same
 * LinearLayout through both cntRoot and getRoot.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final LinearLayout cntProfile;

  /**
   * Always the same object as rootView, so changes made through either field affect the same view.
   */
  @NonNull
  public final LinearLayout cntRoot;

  @NonNull
  public final AppCompatEditText edtBirthDate;

  @NonNull
  public final AppCompatEditText edtUserName;

  @NonNull
  public final LinearLayout layoutCalender;

  @NonNull
  public final LinearLayout layoutEdtName;

  @NonNull
  public final RecyclerView recyclerAvatars;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final AppCompatTextView txtBirthDateTitle;

  @NonNull
  public final AppCompatTextView txtUserNameTitle;

  private ActivityEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull LinearLayout cntProfile,
      @NonNull LinearLayout cntRoot, @NonNull AppCompatEditText edtBirthDate,
      @NonNull AppCompatEditText edtUserName, @NonNull LinearLayout layoutCalender,
      @NonNull LinearLayout layoutEdtName, @NonNull RecyclerView recyclerAvatars,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull AppCompatTextView txtBirthDateTitle,
      @NonNull AppCompatTextView txtUserNameTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cntProfile = cntProfile;
    this.cntRoot = cntRoot;
    this.edtBirthDate = edtBirthDate;
    this.edtUserName = edtUserName;
    this.layoutCalender = layoutCalender;
    this.layoutEdtName = layoutEdtName;
    this.recyclerAvatars = recyclerAvatars;
    this.toolbar = toolbar;
    this.txtBirthDateTitle = txtBirthDateTitle;
    this.txtUserNameTitle = txtUserNameTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so parent-based layout params apply. Setting
    // attachToParent to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cnt_profile;
      LinearLayout cntProfile = rootView.findViewById(id);
      if (cntProfile == null) {
        break missingId;
      }

      // There is no lookup or id update here: the root is used directly, so this step cannot break
      // out. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout cntRoot = (LinearLayout) rootView;

      id = R.id.edtBirthDate;
      AppCompatEditText edtBirthDate = rootView.findViewById(id);
      if (edtBirthDate == null) {
        break missingId;
      }

      id = R.id.edtUserName;
      AppCompatEditText edtUserName = rootView.findViewById(id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.layoutCalender;
      LinearLayout layoutCalender = rootView.findViewById(id);
      if (layoutCalender == null) {
        break missingId;
      }

      id = R.id.layout_edt_name;
      LinearLayout layoutEdtName = rootView.findViewById(id);
      if (layoutEdtName == null) {
        break missingId;
      }

      id = R.id.recycler_avatars;
      RecyclerView recyclerAvatars = rootView.findViewById(id);
      if (recyclerAvatars == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // A missing toolbar breaks out above with id set to R.id.toolbar. When it is found, the view
      // goes to ToolbarLayoutBinding.bind and only the resulting holder is kept.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.txt_birth_date_title;
      AppCompatTextView txtBirthDateTitle = rootView.findViewById(id);
      if (txtBirthDateTitle == null) {
        break missingId;
      }

      id = R.id.txt_user_name_title;
      AppCompatTextView txtUserNameTitle = rootView.findViewById(id);
      if (txtUserNameTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; cntRoot and the cast rootView are the
      // same object passed twice.
      return new ActivityEditProfileBinding((LinearLayout) rootView, btnSave, cntProfile, cntRoot,
          edtBirthDate, edtUserName, layoutCalender, layoutEdtName, recyclerAvatars,
          binding_toolbar, txtBirthDateTitle, txtUserNameTitle);
    }
    // For example, if edtUserName is absent, the block breaks right after id was set to
    // R.id.edtUserName. That name is reported even though btnSave and cntProfile were already
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
