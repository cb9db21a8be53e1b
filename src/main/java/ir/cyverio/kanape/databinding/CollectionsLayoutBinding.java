/*
 * Binds the collections_layout section: an image, a RecyclerView and a title text in a
 * ConstraintLayout root. inflate builds the tree from the resource and passes it to bind. bind
 * resolves the three children in order and throws for the first one missing. A tree inflated
 * elsewhere can be passed straight to bind.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class CollectionsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgViewCollections;

  /**
   * Found anywhere in the tree by findViewById, so it need not be a direct child of the root.
   */
  @NonNull
  public final RecyclerView recyclerCollections;

  @NonNull
  public final AppCompatTextView txtViewCollectionsTitle;

  private CollectionsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgViewCollections,
      @NonNull RecyclerView recyclerCollections,
      @NonNull AppCompatTextView txtViewCollectionsTitle) {
    this.rootView = rootView;
    this.imgViewCollections = imgViewCollections;
    this.recyclerCollections = recyclerCollections;
    this.txtViewCollectionsTitle = txtViewCollectionsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout params; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collections_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // With the image found but recycler_collections missing, the break leaves id at
    // R.id.recycler_collections and the title lookup never runs.
    missingId: {
      id = R.id.img_view_collections;
      AppCompatImageView imgViewCollections = rootView.findViewById(id);
      if (imgViewCollections == null) {
        break missingId;
      }

      id = R.id.recycler_collections;
      RecyclerView recyclerCollections = rootView.findViewById(id);
      if (recyclerCollections == null) {
        break missingId;
      }

      id = R.id.txt_view_collections_title;
      AppCompatTextView txtViewCollectionsTitle = rootView.findViewById(id);
      if (txtViewCollectionsTitle == null) {
        break missingId;
      }

      return new CollectionsLayoutBinding((ConstraintLayout) rootView, imgViewCollections,
          recyclerCollections, txtViewCollectionsTitle);
    }
    // getResourceName maps the failing ID back to its resource name, so the exception message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
