/*
 * Gives typed access to the sort screen views: an app bar RelativeLayout, a back image and four
 * text views, under a LinearLayout root. Either inflate overload inflates fragment_sort and passes
 * the result to bind, and bind can also be called on a view inflated elsewhere. Each view is
 * looked up by id once, and a missing one stops construction with a NullPointerException, so every
 * public field is non-null on a built instance.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class FragmentSortBinding implements ViewBinding {
  /**
   * Private, reached only through getRoot as ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appBarSetting;

  @NonNull
  public final AppCompatImageView imgViewBack;

  @NonNull
  public final AppCompatTextView txtLeastView;

  @NonNull
  public final AppCompatTextView txtMostView;

  @NonNull
  public final AppCompatTextView txtNewest;

  @NonNull
  public final AppCompatTextView txtOldest;

  private FragmentSortBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appBarSetting, @NonNull AppCompatImageView imgViewBack,
      @NonNull AppCompatTextView txtLeastView, @NonNull AppCompatTextView txtMostView,
      @NonNull AppCompatTextView txtNewest, @NonNull AppCompatTextView txtOldest) {
    this.rootView = rootView;
    this.appBarSetting = appBarSetting;
    this.imgViewBack = imgViewBack;
    this.txtLeastView = txtLeastView;
    this.txtMostView = txtMostView;
    this.txtNewest = txtNewest;
    this.txtOldest = txtOldest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the root stays detached and its layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root view itself reaches bind; a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The six lookups run in declaration order; with txt_most_view and txt_oldest both missing, id
    // still holds txt_most_view when the block is left.
    missingId: {
      id = R.id.app_bar_setting;
      RelativeLayout appBarSetting = rootView.findViewById(id);
      if (appBarSetting == null) {
        break missingId;
      }

      id = R.id.img_view_back;
      AppCompatImageView imgViewBack = rootView.findViewById(id);
      if (imgViewBack == null) {
        break missingId;
      }

      id = R.id.txt_least_view;
      AppCompatTextView txtLeastView = rootView.findViewById(id);
      if (txtLeastView == null) {
        break missingId;
      }

      id = R.id.txt_most_view;
      AppCompatTextView txtMostView = rootView.findViewById(id);
      if (txtMostView == null) {
        break missingId;
      }

      id = R.id.txt_newest;
      AppCompatTextView txtNewest = rootView.findViewById(id);
      if (txtNewest == null) {
        break missingId;
      }

      id = R.id.txt_oldest;
      AppCompatTextView txtOldest = rootView.findViewById(id);
      if (txtOldest == null) {
        break missingId;
      }

      // Requires a LinearLayout root, otherwise ClassCastException.
      return new FragmentSortBinding((LinearLayout) rootView, appBarSetting, imgViewBack,
          txtLeastView, txtMostView, txtNewest, txtOldest);
    }
    // The numeric id becomes its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
