/*
 * Turns the sub-comment list item layout into one object with twelve typed child views under a
 * `ConstraintLayout` root. `inflate` builds the tree from `R.layout.sub_comment_list_item` and can
 * add it to a parent, then hands it to `bind`. `bind` looks up each child by id in a fixed order
 * and returns a binding only if all twelve are present. Otherwise it throws a
 * `NullPointerException` naming the first id it could not find. The avatar is typed as the app's
 * own `CircleImageView` from `ir.cyverio.kanape.utils`.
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
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;
import ir.cyverio.kanape.utils.CircleImageView;

public final class SubCommentListItemBinding implements ViewBinding {
  /**
   * This is the value `getRoot` returns; it comes from casting the view passed to `bind`, not from
   * a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnReading;

  @NonNull
  public final AppCompatImageView imgViewBlur;

  @NonNull
  public final CircleImageView imgViewSubAvatar;

  @NonNull
  public final AppCompatImageView imgViewSubDelete;

  /**
   * Both like image views are held at once; the binding sets neither one's visibility or state.
   */
  @NonNull
  public final AppCompatImageView imgViewSubLikeSelected;

  @NonNull
  public final AppCompatImageView imgViewSubLikeUnselected;

  /**
   * Typed as `ConstraintLayout`, so the view with this id in the layout must be one or a subclass,
   * or the assignment in `bind` throws `ClassCastException`.
   */
  @NonNull
  public final ConstraintLayout relativeLayoutSubSpoilComment;

  @NonNull
  public final AppCompatTextView txtViewSpoil;

  @NonNull
  public final AppCompatTextView txtViewSubComment;

  @NonNull
  public final AppCompatTextView txtViewSubLikeCount;

  @NonNull
  public final AppCompatTextView txtViewSubNameComment;

  @NonNull
  public final AppCompatTextView txtViewSubTimeComment;

  /**
   * The constructor is private, so instances come only from `bind`, after every argument has been
   * checked for null.
   */
  private SubCommentListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnReading, @NonNull AppCompatImageView imgViewBlur,
      @NonNull CircleImageView imgViewSubAvatar, @NonNull AppCompatImageView imgViewSubDelete,
      @NonNull AppCompatImageView imgViewSubLikeSelected,
      @NonNull AppCompatImageView imgViewSubLikeUnselected,
      @NonNull ConstraintLayout relativeLayoutSubSpoilComment,
      @NonNull AppCompatTextView txtViewSpoil, @NonNull AppCompatTextView txtViewSubComment,
      @NonNull AppCompatTextView txtViewSubLikeCount,
      @NonNull AppCompatTextView txtViewSubNameComment,
      @NonNull AppCompatTextView txtViewSubTimeComment) {
    this.rootView = rootView;
    this.btnReading = btnReading;
    this.imgViewBlur = imgViewBlur;
    this.imgViewSubAvatar = imgViewSubAvatar;
    this.imgViewSubDelete = imgViewSubDelete;
    this.imgViewSubLikeSelected = imgViewSubLikeSelected;
    this.imgViewSubLikeUnselected = imgViewSubLikeUnselected;
    this.relativeLayoutSubSpoilComment = relativeLayoutSubSpoilComment;
    this.txtViewSpoil = txtViewSpoil;
    this.txtViewSubComment = txtViewSubComment;
    this.txtViewSubLikeCount = txtViewSubLikeCount;
    this.txtViewSubNameComment = txtViewSubNameComment;
    this.txtViewSubTimeComment = txtViewSubTimeComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubCommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied and the caller must attach
    // the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubCommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so `root` is the item's own `ConstraintLayout`, not the parent;
    // any attaching happens in `addView` below.
    View root = inflater.inflate(R.layout.sub_comment_list_item, parent, false);
    // Passing true for attachToParent with a null parent makes `addView` throw
    // `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubCommentListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_reading;
      AppCompatTextView btnReading = rootView.findViewById(id);
      if (btnReading == null) {
        break missingId;
      }

      id = R.id.img_view_blur;
      AppCompatImageView imgViewBlur = rootView.findViewById(id);
      if (imgViewBlur == null) {
        break missingId;
      }

      // The generic `findViewById` result is cast to `CircleImageView` on assignment, so a view
      // with this id of another class throws `ClassCastException` instead of taking the missing-id
      // path.
      id = R.id.imgViewSubAvatar;
      CircleImageView imgViewSubAvatar = rootView.findViewById(id);
      if (imgViewSubAvatar == null) {
        break missingId;
      }

      id = R.id.imgViewSubDelete;
      AppCompatImageView imgViewSubDelete = rootView.findViewById(id);
      if (imgViewSubDelete == null) {
        break missingId;
      }

      id = R.id.imgViewSubLikeSelected;
      AppCompatImageView imgViewSubLikeSelected = rootView.findViewById(id);
      if (imgViewSubLikeSelected == null) {
        break missingId;
      }

      id = R.id.imgViewSubLikeUnselected;
      AppCompatImageView imgViewSubLikeUnselected = rootView.findViewById(id);
      if (imgViewSubLikeUnselected == null) {
        break missingId;
      }

      // Lookups follow the order listed and stop at the first miss, so if both this view and
      // `txt_view_spoil` are absent, only `relativeLayoutSubSpoilComment` is reported.
      id = R.id.relativeLayoutSubSpoilComment;
      ConstraintLayout relativeLayoutSubSpoilComment = rootView.findViewById(id);
      if (relativeLayoutSubSpoilComment == null) {
        break missingId;
      }

      id = R.id.txt_view_spoil;
      AppCompatTextView txtViewSpoil = rootView.findViewById(id);
      if (txtViewSpoil == null) {
        break missingId;
      }

      id = R.id.txt_view_sub_comment;
      AppCompatTextView txtViewSubComment = rootView.findViewById(id);
      if (txtViewSubComment == null) {
        break missingId;
      }

      id = R.id.txt_view_sub_like_count;
      AppCompatTextView txtViewSubLikeCount = rootView.findViewById(id);
      if (txtViewSubLikeCount == null) {
        break missingId;
      }

      // Resource names are matched exactly as written, so the id here is
      // `txt_view_sub_name_Comment`, with the capital C.
      id = R.id.txt_view_sub_name_Comment;
      AppCompatTextView txtViewSubNameComment = rootView.findViewById(id);
      if (txtViewSubNameComment == null) {
        break missingId;
      }

      id = R.id.txt_view_sub_time_comment;
      AppCompatTextView txtViewSubTimeComment = rootView.findViewById(id);
      if (txtViewSubTimeComment == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a `ConstraintLayout` throws after all
      // twelve child lookups have passed.
      return new SubCommentListItemBinding((ConstraintLayout) rootView, btnReading, imgViewBlur,
          imgViewSubAvatar, imgViewSubDelete, imgViewSubLikeSelected, imgViewSubLikeUnselected,
          relativeLayoutSubSpoilComment, txtViewSpoil, txtViewSubComment, txtViewSubLikeCount,
          txtViewSubNameComment, txtViewSubTimeComment);
    }
    // Example: if every view up to `txt_view_sub_like_count` is found but
    // `txt_view_sub_name_Comment` is missing, id holds that id, the last lookup never runs, and
    // the message ends in "id/txt_view_sub_name_Comment".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
