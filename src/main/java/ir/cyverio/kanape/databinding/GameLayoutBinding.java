/*
 * Gives typed access to a game section layout: a RecyclerView, two text views and a
 * ConstraintLayout root. Either inflate overload inflates game_layout and passes the result to
 * bind, which looks up the three views in order and throws a NullPointerException naming the first
 * missing id. An instance therefore exists only when all three were found.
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

public final class GameLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewGame;

  @NonNull
  public final AppCompatTextView txtViewGameAll;

  @NonNull
  public final AppCompatTextView txtViewGameTitle;

  private GameLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewGame, @NonNull AppCompatTextView txtViewGameAll,
      @NonNull AppCompatTextView txtViewGameTitle) {
    this.rootView = rootView;
    this.recyclerViewGame = recyclerViewGame;
    this.txtViewGameAll = txtViewGameAll;
    this.txtViewGameTitle = txtViewGameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached, with no parent for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the root reaches bind; a true flag then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.game_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If only txt_view_game_title is missing, both earlier lookups succeed and id holds it at the
    // exit, the third of three checks.
    missingId: {
      id = R.id.recycler_view_game;
      RecyclerView recyclerViewGame = rootView.findViewById(id);
      if (recyclerViewGame == null) {
        break missingId;
      }

      id = R.id.txt_view_game_all;
      AppCompatTextView txtViewGameAll = rootView.findViewById(id);
      if (txtViewGameAll == null) {
        break missingId;
      }

      id = R.id.txt_view_game_title;
      AppCompatTextView txtViewGameTitle = rootView.findViewById(id);
      if (txtViewGameTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root or raises ClassCastException.
      return new GameLayoutBinding((ConstraintLayout) rootView, recyclerViewGame, txtViewGameAll,
          txtViewGameTitle);
    }
    // Gives the message the package:type/entry name of the id instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
