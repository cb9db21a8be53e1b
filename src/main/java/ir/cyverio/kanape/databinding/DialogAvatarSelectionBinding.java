/*
 * Gives typed access to the dialog_avatar_selection layout: a FrameLayout root holding a back
 * image, an avatar RecyclerView and a back container. inflate produces the tree, and bind looks up
 * the three children in order, throwing a NullPointerException that names the first missing ID. On
 * success the private constructor stores them. The root is cast to FrameLayout only after all
 * lookups succeed.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class DialogAvatarSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imgViewBack;

  @NonNull
  public final RecyclerView recyclerAvatars;

  @NonNull
  public final RelativeLayout relBack;

  private DialogAvatarSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imgViewBack, @NonNull RecyclerView recyclerAvatars,
      @NonNull RelativeLayout relBack) {
    this.rootView = rootView;
    this.imgViewBack = imgViewBack;
    this.recyclerAvatars = recyclerAvatars;
    this.relBack = relBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvatarSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvatarSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching yields LayoutParams for that parent while keeping the
    // returned view as the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.dialog_avatar_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvatarSelectionBinding bind(@NonNull View rootView) {
    int id;
    // img_view_back, recycler_avatars and rel_back are all required. findViewById on the root
    // searches the whole subtree, so views nested at any depth are still found.
    missingId: {
      id = R.id.img_view_back;
      AppCompatImageView imgViewBack = rootView.findViewById(id);
      if (imgViewBack == null) {
        break missingId;
      }

      id = R.id.recycler_avatars;
      RecyclerView recyclerAvatars = rootView.findViewById(id);
      if (recyclerAvatars == null) {
        break missingId;
      }

      id = R.id.rel_back;
      RelativeLayout relBack = rootView.findViewById(id);
      if (relBack == null) {
        break missingId;
      }

      // Because the cast happens only after all three lookups pass, a root that is not a
      // FrameLayout throws ClassCastException here, not earlier.
      return new DialogAvatarSelectionBinding((FrameLayout) rootView, imgViewBack, recyclerAvatars,
          relBack);
    }
    // id holds whichever of the three lookups returned null, and its resource name becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
