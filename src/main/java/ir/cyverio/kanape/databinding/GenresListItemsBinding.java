/*
 * Gives typed access to a genre list item: a single text view inside a ConstraintLayout root.
 * inflate produces genres_list_items and passes it to bind, which throws a NullPointerException
 * naming txt_view_genre if that view is absent.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class GenresListItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtViewGenre;

  private GenresListItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtViewGenre) {
    this.rootView = rootView;
    this.txtViewGenre = txtViewGenre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenresListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenresListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the item root itself; a true attachToParent requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.genres_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenresListItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // One check only, so a missing view always reports txt_view_genre.
    missingId: {
      id = R.id.txt_view_genre;
      AppCompatTextView txtViewGenre = rootView.findViewById(id);
      if (txtViewGenre == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new GenresListItemsBinding((ConstraintLayout) rootView, txtViewGenre);
    }
    // getResourceName converts the id to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
