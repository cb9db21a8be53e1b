/*
 * Wraps the toolbar layout and holds typed references to its back image, its menu container and
 * its title text. Callers get an instance in one of two ways: inflate builds the layout and may
 * add it to a parent, or bind works on a view that already exists. Both ways end in bind. It looks
 * up each child by ID and, if one is absent, throws with that view's resource name.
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

public final class ToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgViewBack;

  @NonNull
  public final RelativeLayout relativeLayoutMenu;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private ToolbarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgViewBack, @NonNull RelativeLayout relativeLayoutMenu,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.imgViewBack = imgViewBack;
    this.relativeLayoutMenu = relativeLayoutMenu;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params shape the root, and false keeps the inflater
    // from attaching it. Attaching happens below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.img_view_back;
      AppCompatImageView imgViewBack = rootView.findViewById(id);
      if (imgViewBack == null) {
        break missingId;
      }

      // The menu reference is the root view itself, cast to RelativeLayout. No lookup is done, so
      // it can never be reported missing.
      RelativeLayout relativeLayoutMenu = (RelativeLayout) rootView;

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarLayoutBinding((RelativeLayout) rootView, imgViewBack, relativeLayoutMenu,
          toolbarTitle);
    }
    // Reached only through a break, when id holds the ID of the view that was not found.
    // getResourceName turns it into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
