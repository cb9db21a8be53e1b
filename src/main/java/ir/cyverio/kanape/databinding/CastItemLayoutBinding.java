/*
 * Gives typed access to a cast section layout: a ConstraintLayout root with a RecyclerView and a
 * title AppCompatTextView. The root is also exposed as cntLytRoot. The inflate overloads inflate
 * the view tree and call bind. bind casts the root, then looks up the two children in order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class CastItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled by bind from the root itself, not by an id lookup, so it always equals getRoot.
   */
  @NonNull
  public final ConstraintLayout cntLytRoot;

  @NonNull
  public final RecyclerView recyclerViewCastItem;

  @NonNull
  public final AppCompatTextView txtViewCastTitle;

  private CastItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cntLytRoot, @NonNull RecyclerView recyclerViewCastItem,
      @NonNull AppCompatTextView txtViewCastTitle) {
    this.rootView = rootView;
    this.cntLytRoot = cntLytRoot;
    this.recyclerViewCastItem = recyclerViewCastItem;
    this.txtViewCastTitle = txtViewCastTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand when attachToParent is true. That
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.cast_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any id is set, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is looked up. Since no break happens here, id is
      // always assigned before the error path can read it.
      ConstraintLayout cntLytRoot = (ConstraintLayout) rootView;

      // If recycler_view_cast_item is absent, the break leaves id on it and txt_view_cast_title is
      // never looked up.
      id = R.id.recycler_view_cast_item;
      RecyclerView recyclerViewCastItem = rootView.findViewById(id);
      if (recyclerViewCastItem == null) {
        break missingId;
      }

      id = R.id.txt_view_cast_title;
      AppCompatTextView txtViewCastTitle = rootView.findViewById(id);
      if (txtViewCastTitle == null) {
        break missingId;
      }

      return new CastItemLayoutBinding((ConstraintLayout) rootView, cntLytRoot, recyclerViewCastItem,
          txtViewCastTitle);
    }
    // Uses the resource name of the last id tried as the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
