/*
 * Holds typed references to the views of the comment_list_item layout so callers can reach them
 * without repeated lookups. Both inflate overloads inflate the layout and hand its root to bind,
 * which finds each required child by id and passes them all to the private constructor. bind can
 * also be called directly on a root that was inflated elsewhere. Every field is final and
 * non-null, because bind throws instead of returning when any child is absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;
import ir.cyverio.kanape.utils.CircleImageView;

public final class CommentListItemBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns; bind casts it to ConstraintLayout, so any
   * other root class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnReading;

  /**
   * Refers to the same object as rootView: bind takes it from the root itself rather than from a
   * child lookup, so no missing-view check applies to it.
   */
  @NonNull
  public final ConstraintLayout cardViewRoot;

  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final CircleImageView imgViewAvatar;

  @NonNull
  public final AppCompatImageView imgViewBlur;

  @NonNull
  public final AppCompatImageView imgViewDelete;

  @NonNull
  public final AppCompatImageView imgViewLikeSelected;

  @NonNull
  public final AppCompatImageView imgViewLikeUnselected;

  @NonNull
  public final AppCompatImageView imgViewReply;

  @NonNull
  public final LinearLayout layoutComponentComment;

  @NonNull
  public final AppCompatImageView line;

  @NonNull
  public final RecyclerView recyclerViewReply;

  @NonNull
  public final ConstraintLayout relativeLayoutSpoilComment;

  @NonNull
  public final AppCompatTextView txtViewComment;

  @NonNull
  public final AppCompatTextView txtViewLikeCount;

  @NonNull
  public final AppCompatTextView txtViewNameComment;

  @NonNull
  public final AppCompatTextView txtViewSpoil;

  @NonNull
  public final AppCompatTextView txtViewTimeComment;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor just stores the references.
   */
  private CommentListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnReading, @NonNull ConstraintLayout cardViewRoot,
      @NonNull ConstraintLayout commentLayout, @NonNull CircleImageView imgViewAvatar,
      @NonNull AppCompatImageView imgViewBlur, @NonNull AppCompatImageView imgViewDelete,
      @NonNull AppCompatImageView imgViewLikeSelected,
      @NonNull AppCompatImageView imgViewLikeUnselected, @NonNull AppCompatImageView imgViewReply,
      @NonNull LinearLayout layoutComponentComment, @NonNull AppCompatImageView line,
      @NonNull RecyclerView recyclerViewReply,
      @NonNull ConstraintLayout relativeLayoutSpoilComment,
      @NonNull AppCompatTextView txtViewComment, @NonNull AppCompatTextView txtViewLikeCount,
      @NonNull AppCompatTextView txtViewNameComment, @NonNull AppCompatTextView txtViewSpoil,
      @NonNull AppCompatTextView txtViewTimeComment) {
    this.rootView = rootView;
    this.btnReading = btnReading;
    this.cardViewRoot = cardViewRoot;
    this.commentLayout = commentLayout;
    this.imgViewAvatar = imgViewAvatar;
    this.imgViewBlur = imgViewBlur;
    this.imgViewDelete = imgViewDelete;
    this.imgViewLikeSelected = imgViewLikeSelected;
    this.imgViewLikeUnselected = imgViewLikeUnselected;
    this.imgViewReply = imgViewReply;
    this.layoutComponentComment = layoutComponentComment;
    this.line = line;
    this.recyclerViewReply = recyclerViewReply;
    this.relativeLayoutSpoilComment = relativeLayoutSpoilComment;
    this.txtViewComment = txtViewComment;
    this.txtViewLikeCount = txtViewLikeCount;
    this.txtViewNameComment = txtViewNameComment;
    this.txtViewSpoil = txtViewSpoil;
    this.txtViewTimeComment = txtViewTimeComment;
  }

  /**
   * Returns the root that was passed to bind, which is the same object held in cardViewRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root even when a
    // parent is given; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.comment_list_item, parent, false);
    // Attaching is done by hand afterwards; passing true with a null parent throws
    // NullPointerException at addView, so a caller passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentListItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break out of the labeled block it holds the id of the
    // first view that was not found.
    int id;
    missingId: {
      // findViewById searches rootView and its whole subtree, and the typed assignment casts the
      // match, so a view with this id but another class throws ClassCastException instead of
      // taking the missing-id path.
      id = R.id.btnReading;
      AppCompatTextView btnReading = rootView.findViewById(id);
      if (btnReading == null) {
        break missingId;
      }

      // Cast from the root instead of found by id; a root that is not a ConstraintLayout throws
      // ClassCastException here, after the btnReading lookup and before the rest.
      ConstraintLayout cardViewRoot = (ConstraintLayout) rootView;

      id = R.id.comment_layout;
      ConstraintLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.imgViewAvatar;
      CircleImageView imgViewAvatar = rootView.findViewById(id);
      if (imgViewAvatar == null) {
        break missingId;
      }

      id = R.id.img_view_blur;
      AppCompatImageView imgViewBlur = rootView.findViewById(id);
      if (imgViewBlur == null) {
        break missingId;
      }

      id = R.id.imgViewDelete;
      AppCompatImageView imgViewDelete = rootView.findViewById(id);
      if (imgViewDelete == null) {
        break missingId;
      }

      id = R.id.imgViewLikeSelected;
      AppCompatImageView imgViewLikeSelected = rootView.findViewById(id);
      if (imgViewLikeSelected == null) {
        break missingId;
      }

      id = R.id.imgViewLikeUnselected;
      AppCompatImageView imgViewLikeUnselected = rootView.findViewById(id);
      if (imgViewLikeUnselected == null) {
        break missingId;
      }

      id = R.id.imgViewReply;
      AppCompatImageView imgViewReply = rootView.findViewById(id);
      if (imgViewReply == null) {
        break missingId;
      }

      id = R.id.layout_component_comment;
      LinearLayout layoutComponentComment = rootView.findViewById(id);
      if (layoutComponentComment == null) {
        break missingId;
      }

      id = R.id.line;
      AppCompatImageView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerViewReply;
      RecyclerView recyclerViewReply = rootView.findViewById(id);
      if (recyclerViewReply == null) {
        break missingId;
      }

      id = R.id.relativeLayoutSpoilComment;
      ConstraintLayout relativeLayoutSpoilComment = rootView.findViewById(id);
      if (relativeLayoutSpoilComment == null) {
        break missingId;
      }

      id = R.id.txtViewComment;
      AppCompatTextView txtViewComment = rootView.findViewById(id);
      if (txtViewComment == null) {
        break missingId;
      }

      id = R.id.txtViewLikeCount;
      AppCompatTextView txtViewLikeCount = rootView.findViewById(id);
      if (txtViewLikeCount == null) {
        break missingId;
      }

      id = R.id.txtViewNameComment;
      AppCompatTextView txtViewNameComment = rootView.findViewById(id);
      if (txtViewNameComment == null) {
        break missingId;
      }

      id = R.id.txt_view_spoil;
      AppCompatTextView txtViewSpoil = rootView.findViewById(id);
      if (txtViewSpoil == null) {
        break missingId;
      }

      id = R.id.txtViewTimeComment;
      AppCompatTextView txtViewTimeComment = rootView.findViewById(id);
      if (txtViewTimeComment == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView field,
      // so rootView and cardViewRoot end up as the same object.
      return new CommentListItemBinding((ConstraintLayout) rootView, btnReading, cardViewRoot,
          commentLayout, imgViewAvatar, imgViewBlur, imgViewDelete, imgViewLikeSelected,
          imgViewLikeUnselected, imgViewReply, layoutComponentComment, line, recyclerViewReply,
          relativeLayoutSpoilComment, txtViewComment, txtViewLikeCount, txtViewNameComment,
          txtViewSpoil, txtViewTimeComment);
    }
    // Converts the id left by the failed lookup into its package:type/entry resource name. For
    // example, if btnReading and comment_layout are found but imgViewAvatar is not, id still holds
    // R.id.imgViewAvatar and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception reaches callers of either inflate overload, since both end in bind; a
    // layout missing a required child fails here rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
