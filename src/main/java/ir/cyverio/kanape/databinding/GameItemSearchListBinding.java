/*
 * Gives typed access to a game search result item: a CardView, an image view, a LinearLayout and a
 * title text view under a ConstraintLayout root. Either inflate overload inflates
 * game_item_search_list and passes the root to bind, which finds all four views by id in order.
 * bind throws a NullPointerException naming the first id it cannot find, so a built instance holds
 * no null field.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class GameItemSearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imgGame;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final AppCompatTextView txtGameTitle;

  private GameItemSearchListBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView imgGame, @NonNull LinearLayout layoutCard,
      @NonNull AppCompatTextView txtGameTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgGame = imgGame;
    this.layoutCard = layoutCard;
    this.txtGameTitle = txtGameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameItemSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameItemSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so bind always receives the item root; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.game_item_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameItemSearchListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For an item view missing layout_card and txt_game_title, id is R.id.layout_card when the
    // block is left, the third of four checks.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_game;
      AppCompatImageView imgGame = rootView.findViewById(id);
      if (imgGame == null) {
        break missingId;
      }

      id = R.id.layout_card;
      LinearLayout layoutCard = rootView.findViewById(id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.txt_game_title;
      AppCompatTextView txtGameTitle = rootView.findViewById(id);
      if (txtGameTitle == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root, else ClassCastException.
      return new GameItemSearchListBinding((ConstraintLayout) rootView, cardView, imgGame,
          layoutCard, txtGameTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
