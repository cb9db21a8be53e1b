/*
 * Binds the content_drawer layout: a FrameLayout root with a LinearLayout, a RecyclerView and two
 * text views, all four required. Both inflate overloads end in bind, which looks up the four
 * children in a fixed order and stops at the first missing one, throwing with that view's resource
 * name. The returned instance keeps the root and the four references in final fields.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class ContentDrawerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lytDrawerRoot;

  @NonNull
  public final RecyclerView recyclerDrawer;

  @NonNull
  public final AppCompatTextView txtBuy;

  @NonNull
  public final AppCompatTextView txtVersion;

  private ContentDrawerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout lytDrawerRoot,
      @NonNull RecyclerView recyclerDrawer, @NonNull AppCompatTextView txtBuy,
      @NonNull AppCompatTextView txtVersion) {
    this.rootView = rootView;
    this.lytDrawerRoot = lytDrawerRoot;
    this.recyclerDrawer = recyclerDrawer;
    this.txtBuy = txtBuy;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens on the next
    // line, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both lytDrawerRoot and txtVersion are absent, the message
      // names lytDrawerRoot.
      id = R.id.lytDrawerRoot;
      LinearLayout lytDrawerRoot = rootView.findViewById(id);
      if (lytDrawerRoot == null) {
        break missingId;
      }

      id = R.id.recyclerDrawer;
      // The drawer list gets no adapter or layout manager here; the caller sets those up after
      // binding.
      RecyclerView recyclerDrawer = rootView.findViewById(id);
      if (recyclerDrawer == null) {
        break missingId;
      }

      id = R.id.txtBuy;
      AppCompatTextView txtBuy = rootView.findViewById(id);
      if (txtBuy == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      AppCompatTextView txtVersion = rootView.findViewById(id);
      if (txtVersion == null) {
        break missingId;
      }

      // Unlike the children, the root is not checked by id; it must be a FrameLayout or this cast
      // throws ClassCastException.
      return new ContentDrawerBinding((FrameLayout) rootView, lytDrawerRoot, recyclerDrawer, txtBuy,
          txtVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
