/*
 * Gives typed access to one game list item: a CardView, an image view and a title text view under
 * a ConstraintLayout root. Either inflate overload inflates game_item_list and hands the root to
 * bind, and bind also works on an already inflated item view. A missing view stops construction
 * with a NullPointerException naming the first absent id, so each field of a built instance is
 * non-null.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class GameItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imgViewGame;

  @NonNull
  public final AppCompatTextView txtViewTitle;

  private GameItemListBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView imgViewGame, @NonNull AppCompatTextView txtViewTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgViewGame = imgViewGame;
    this.txtViewTitle = txtViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use it to build the root's layout parameters
    // without attaching; the manual addView runs only when requested.
    View root = inflater.inflate(R.layout.game_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameItemListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If cardView is missing, id stays R.id.cardView and neither later view is looked up.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_view_game;
      AppCompatImageView imgViewGame = rootView.findViewById(id);
      if (imgViewGame == null) {
        break missingId;
      }

      id = R.id.txt_view_title;
      AppCompatTextView txtViewTitle = rootView.findViewById(id);
      if (txtViewTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new GameItemListBinding((ConstraintLayout) rootView, cardView, imgViewGame,
          txtViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
