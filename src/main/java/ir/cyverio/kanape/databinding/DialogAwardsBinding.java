/*
 * Binds dialog_awards, whose root must be a ConstraintLayout, and exposes its awards RecyclerView
 * and trophy image. inflate creates and optionally attaches the tree. bind then finds awards_list
 * and ic_trophy by ID and throws a NullPointerException naming the first absent one, so no
 * instance is ever created with a null view.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class DialogAwardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView awardsList;

  @NonNull
  public final AppCompatImageView icTrophy;

  private DialogAwardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView awardsList, @NonNull AppCompatImageView icTrophy) {
    this.rootView = rootView;
    this.awardsList = awardsList;
    this.icTrophy = icTrophy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the ConstraintLayout root.
    // That root is what bind casts and searches.
    View root = inflater.inflate(R.layout.dialog_awards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAwardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.awards_list;
      RecyclerView awardsList = rootView.findViewById(id);
      if (awardsList == null) {
        break missingId;
      }

      id = R.id.ic_trophy;
      AppCompatImageView icTrophy = rootView.findViewById(id);
      if (icTrophy == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check; a different root type throws
      // ClassCastException only after both children have been found.
      return new DialogAwardsBinding((ConstraintLayout) rootView, awardsList, icTrophy);
    }
    // For example, a layout lacking ic_trophy but containing awards_list produces a message ending
    // in :id/ic_trophy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
