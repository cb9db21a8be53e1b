/*
 * Binds the game detail screen, whose root is a scrolling container. It holds cover, game and play
 * images; like, dislike, comment, bookmark and share icons; a state label, name and description
 * texts; lists for genres, comments and recommendations; and an included toolbar. inflate builds
 * the tree, and bind resolves each child by id in declaration order, breaking out at the first one
 * absent and reporting its resource name. rootLayout is not looked up: it is the root itself, so
 * it and getRoot return the same NestedScrollView.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class ActivityGameDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Declared as AppCompatTextView, not a button class, so only TextView and View methods are
   * available without a cast.
   */
  @NonNull
  public final AppCompatTextView btnState;

  @NonNull
  public final CardView cardGame;

  @NonNull
  public final LinearLayout constraintShare;

  @NonNull
  public final AppCompatImageView icBookmark;

  @NonNull
  public final AppCompatImageView icComment;

  @NonNull
  public final AppCompatImageView icDislike;

  @NonNull
  public final AppCompatImageView icLike;

  @NonNull
  public final AppCompatImageView icshare;

  @NonNull
  public final AppCompatImageView imgCover;

  @NonNull
  public final AppCompatImageView imgGame;

  @NonNull
  public final AppCompatImageView imgPlay;

  @NonNull
  public final RecyclerView recyclerViewComments;

  @NonNull
  public final RecyclerView recyclerViewGenres;

  @NonNull
  public final RecyclerView recyclerViewRecommend;

  /**
   * Holds the same object as rootView; both come from casting the one bound view.
   */
  @NonNull
  public final NestedScrollView rootLayout;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final AppCompatTextView txtDes;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtRecommend;

  @NonNull
  public final AppCompatTextView txtTitleComment;

  private ActivityGameDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView btnState, @NonNull CardView cardGame,
      @NonNull LinearLayout constraintShare, @NonNull AppCompatImageView icBookmark,
      @NonNull AppCompatImageView icComment, @NonNull AppCompatImageView icDislike,
      @NonNull AppCompatImageView icLike, @NonNull AppCompatImageView icshare,
      @NonNull AppCompatImageView imgCover, @NonNull AppCompatImageView imgGame,
      @NonNull AppCompatImageView imgPlay, @NonNull RecyclerView recyclerViewComments,
      @NonNull RecyclerView recyclerViewGenres, @NonNull RecyclerView recyclerViewRecommend,
      @NonNull NestedScrollView rootLayout, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull AppCompatTextView txtDes, @NonNull AppCompatTextView txtName,
      @NonNull AppCompatTextView txtRecommend, @NonNull AppCompatTextView txtTitleComment) {
    this.rootView = rootView;
    this.btnState = btnState;
    this.cardGame = cardGame;
    this.constraintShare = constraintShare;
    this.icBookmark = icBookmark;
    this.icComment = icComment;
    this.icDislike = icDislike;
    this.icLike = icLike;
    this.icshare = icshare;
    this.imgCover = imgCover;
    this.imgGame = imgGame;
    this.imgPlay = imgPlay;
    this.recyclerViewComments = recyclerViewComments;
    this.recyclerViewGenres = recyclerViewGenres;
    this.recyclerViewRecommend = recyclerViewRecommend;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.txtDes = txtDes;
    this.txtName = txtName;
    this.txtRecommend = txtRecommend;
    this.txtTitleComment = txtTitleComment;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no parent to build params from, so
    // whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent but not attached, so layout params come from the parent. The
    // manual addView below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Nineteen lookups run in sequence, the toolbar among them, and each sets id first. The first
    // null therefore leaves id naming that view. For example, if imgPlay is absent after the image
    // views before it were found, id is R.id.imgPlay and the later lookups never run.
    missingId: {
      id = R.id.btnState;
      AppCompatTextView btnState = rootView.findViewById(id);
      if (btnState == null) {
        break missingId;
      }

      id = R.id.card_game;
      CardView cardGame = rootView.findViewById(id);
      if (cardGame == null) {
        break missingId;
      }

      id = R.id.constraint_share;
      LinearLayout constraintShare = rootView.findViewById(id);
      if (constraintShare == null) {
        break missingId;
      }

      id = R.id.ic_bookmark;
      AppCompatImageView icBookmark = rootView.findViewById(id);
      if (icBookmark == null) {
        break missingId;
      }

      id = R.id.ic_comment;
      AppCompatImageView icComment = rootView.findViewById(id);
      if (icComment == null) {
        break missingId;
      }

      id = R.id.ic_dislike;
      AppCompatImageView icDislike = rootView.findViewById(id);
      if (icDislike == null) {
        break missingId;
      }

      id = R.id.ic_like;
      AppCompatImageView icLike = rootView.findViewById(id);
      if (icLike == null) {
        break missingId;
      }

      id = R.id.icshare;
      AppCompatImageView icshare = rootView.findViewById(id);
      if (icshare == null) {
        break missingId;
      }

      id = R.id.imgCover;
      AppCompatImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgGame;
      AppCompatImageView imgGame = rootView.findViewById(id);
      if (imgGame == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      AppCompatImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.recycler_view_comments;
      RecyclerView recyclerViewComments = rootView.findViewById(id);
      if (recyclerViewComments == null) {
        break missingId;
      }

      id = R.id.recycler_view_genres;
      RecyclerView recyclerViewGenres = rootView.findViewById(id);
      if (recyclerViewGenres == null) {
        break missingId;
      }

      id = R.id.recycler_view_recommend;
      RecyclerView recyclerViewRecommend = rootView.findViewById(id);
      if (recyclerViewRecommend == null) {
        break missingId;
      }

      // There is no lookup and no change to id here, so this step cannot break out. The cast fails
      // with ClassCastException if the root is not a NestedScrollView.
      NestedScrollView rootLayout = (NestedScrollView) rootView;

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the nested holder is kept; the raw toolbar View is not stored. Any exception from the
      // nested bind propagates before the text views are checked.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.txtDes;
      AppCompatTextView txtDes = rootView.findViewById(id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txtName;
      AppCompatTextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtRecommend;
      AppCompatTextView txtRecommend = rootView.findViewById(id);
      if (txtRecommend == null) {
        break missingId;
      }

      id = R.id.txt_title_comment;
      AppCompatTextView txtTitleComment = rootView.findViewById(id);
      if (txtTitleComment == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeeded. rootView is cast a second time here and
      // passed alongside rootLayout, so the holder stores the root twice.
      return new ActivityGameDetailBinding((NestedScrollView) rootView, btnState, cardGame,
          constraintShare, icBookmark, icComment, icDislike, icLike, icshare, imgCover, imgGame,
          imgPlay, recyclerViewComments, recyclerViewGenres, recyclerViewRecommend, rootLayout,
          binding_toolbar, txtDes, txtName, txtRecommend, txtTitleComment);
    }
    // Runs only after a break. getResourceName turns the recorded numeric id into its full
    // resource name for the message, and the exception type is NullPointerException even though no
    // dereference failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
