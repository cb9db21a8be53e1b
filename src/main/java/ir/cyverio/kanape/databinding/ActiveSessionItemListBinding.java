/*
 * Holds typed references to the views of the active_session_item_list layout, whose root is a
 * RelativeLayout. Either inflate method builds the view tree and hands it to bind. bind looks up
 * each required child by ID in a fixed order and stops at the first one not found, throwing a
 * NullPointerException that names its resource. The root itself doubles as
 * relativeLayoutActiveDevices, so that field and getRoot() return the same object.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class ActiveSessionItemListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgViewClear;

  @NonNull
  public final AppCompatImageView imgViewType;

  /**
   * This is the same object as rootView, because bind assigns the root here instead of searching
   * for a child.
   */
  @NonNull
  public final RelativeLayout relativeLayoutActiveDevices;

  @NonNull
  public final RelativeLayout relativeLayoutDelete;

  @NonNull
  public final AppCompatTextView txtViewIp;

  @NonNull
  public final AppCompatTextView txtViewName;

  private ActiveSessionItemListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgViewClear, @NonNull AppCompatImageView imgViewType,
      @NonNull RelativeLayout relativeLayoutActiveDevices,
      @NonNull RelativeLayout relativeLayoutDelete, @NonNull AppCompatTextView txtViewIp,
      @NonNull AppCompatTextView txtViewName) {
    this.rootView = rootView;
    this.imgViewClear = imgViewClear;
    this.imgViewType = imgViewType;
    this.relativeLayoutActiveDevices = relativeLayoutActiveDevices;
    this.relativeLayoutDelete = relativeLayoutDelete;
    this.txtViewIp = txtViewIp;
    this.txtViewName = txtViewName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveSessionItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveSessionItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters. Adding
    // is done by hand below, so a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.active_session_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveSessionItemListBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the message below names the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.imgViewClear;
      AppCompatImageView imgViewClear = rootView.findViewById(id);
      if (imgViewClear == null) {
        break missingId;
      }

      id = R.id.imgViewType;
      AppCompatImageView imgViewType = rootView.findViewById(id);
      if (imgViewType == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast directly, which throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      RelativeLayout relativeLayoutActiveDevices = (RelativeLayout) rootView;

      id = R.id.relative_layout_delete;
      RelativeLayout relativeLayoutDelete = rootView.findViewById(id);
      if (relativeLayoutDelete == null) {
        break missingId;
      }

      id = R.id.txtViewIp;
      AppCompatTextView txtViewIp = rootView.findViewById(id);
      if (txtViewIp == null) {
        break missingId;
      }

      id = R.id.txtViewName;
      AppCompatTextView txtViewName = rootView.findViewById(id);
      if (txtViewName == null) {
        break missingId;
      }

      return new ActiveSessionItemListBinding((RelativeLayout) rootView, imgViewClear, imgViewType,
          relativeLayoutActiveDevices, relativeLayoutDelete, txtViewIp, txtViewName);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
