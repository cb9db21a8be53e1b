/*
 * Gives typed access to the settings screen views: four LinearLayout rows, a nested toolbar
 * binding and the ConstraintLayout root. Either inflate overload inflates fragment_setting_main
 * and hands the root to bind, or bind is called on a view that is already inflated. bind resolves
 * each view once and throws a NullPointerException naming the first id it cannot find, so an
 * instance that exists never holds a null field.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class FragmentSettingMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutActiveDevices;

  @NonNull
  public final LinearLayout layoutChildLock;

  @NonNull
  public final LinearLayout layoutEditPassword;

  @NonNull
  public final LinearLayout layoutExitAccount;

  /**
   * Built in bind by wrapping the view found under the toolbar id, so its children are reached
   * through this object without further lookups.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private FragmentSettingMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutActiveDevices, @NonNull LinearLayout layoutChildLock,
      @NonNull LinearLayout layoutEditPassword, @NonNull LinearLayout layoutExitAccount,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.layoutActiveDevices = layoutActiveDevices;
    this.layoutChildLock = layoutChildLock;
    this.layoutEditPassword = layoutEditPassword;
    this.layoutExitAccount = layoutExitAccount;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not the parent, comes back; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_setting_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so if layout_child_lock and toolbar were both absent the message
    // names only layout_child_lock.
    missingId: {
      id = R.id.layout_active_devices;
      LinearLayout layoutActiveDevices = rootView.findViewById(id);
      if (layoutActiveDevices == null) {
        break missingId;
      }

      id = R.id.layout_child_lock;
      LinearLayout layoutChildLock = rootView.findViewById(id);
      if (layoutChildLock == null) {
        break missingId;
      }

      id = R.id.layout_edit_password;
      LinearLayout layoutEditPassword = rootView.findViewById(id);
      if (layoutEditPassword == null) {
        break missingId;
      }

      id = R.id.layout_exit_account;
      LinearLayout layoutExitAccount = rootView.findViewById(id);
      if (layoutExitAccount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Exceptions from ToolbarLayoutBinding.bind pass straight out, outside the missing-id path
      // below.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The cast expects a ConstraintLayout root; another root type raises ClassCastException
      // after all lookups succeed.
      return new FragmentSettingMainBinding((ConstraintLayout) rootView, layoutActiveDevices,
          layoutChildLock, layoutEditPassword, layoutExitAccount, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
