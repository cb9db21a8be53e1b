/*
 * Binds the profile screen layout to typed fields for its avatar, back button, toolbar and
 * edit-profile areas, the mobile row, and the text views for name, mobile, counts, watch hours,
 * average rank and subscription state. Inflation always funnels into bind, which looks up each
 * required view under the root in a fixed order and builds the holder only if all thirteen lookups
 * succeed. The root must be a ConstraintLayout, and it is stored both as the private root and as
 * cntRoot.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;
import ir.cyverio.kanape.utils.CircleImageView;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cntMobile;

  /**
   * Not looked up by ID: bind assigns the root view itself, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout cntRoot;

  /**
   * The lookup result is cast to CircleImageView, so the avatar element in the layout must be that
   * type or bind throws a ClassCastException instead of the missing-ID error.
   */
  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgViewBack;

  @NonNull
  public final LinearLayout layoutEditProfile;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final AppCompatTextView txtAverageRank;

  @NonNull
  public final AppCompatTextView txtBuySubscription;

  @NonNull
  public final AppCompatTextView txtCountComment;

  @NonNull
  public final AppCompatTextView txtCountLike;

  @NonNull
  public final AppCompatTextView txtHourWatchedMovie;

  @NonNull
  public final AppCompatTextView txtMobile;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtRemainingSubscription;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null. All
   * fields are final and set once here.
   */
  private ActivityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cntMobile, @NonNull ConstraintLayout cntRoot,
      @NonNull CircleImageView imgAvatar, @NonNull AppCompatImageView imgViewBack,
      @NonNull LinearLayout layoutEditProfile, @NonNull RelativeLayout layoutToolbar,
      @NonNull AppCompatTextView txtAverageRank, @NonNull AppCompatTextView txtBuySubscription,
      @NonNull AppCompatTextView txtCountComment, @NonNull AppCompatTextView txtCountLike,
      @NonNull AppCompatTextView txtHourWatchedMovie, @NonNull AppCompatTextView txtMobile,
      @NonNull AppCompatTextView txtName, @NonNull AppCompatTextView txtRemainingSubscription) {
    this.rootView = rootView;
    this.cntMobile = cntMobile;
    this.cntRoot = cntRoot;
    this.imgAvatar = imgAvatar;
    this.imgViewBack = imgViewBack;
    this.layoutEditProfile = layoutEditProfile;
    this.layoutToolbar = layoutToolbar;
    this.txtAverageRank = txtAverageRank;
    this.txtBuySubscription = txtBuySubscription;
    this.txtCountComment = txtCountComment;
    this.txtCountLike = txtCountLike;
    this.txtHourWatchedMovie = txtHourWatchedMovie;
    this.txtMobile = txtMobile;
    this.txtName = txtName;
    this.txtRemainingSubscription = txtRemainingSubscription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each assignment comes before its lookup, so after a break id is the first missing ID in
    // lookup order. For example, if both txtMobile and txtName are absent, the message names
    // txtMobile.
    int id;
    missingId: {
      id = R.id.cnt_mobile;
      LinearLayout cntMobile = (LinearLayout) rootView.findViewById(id);
      if (cntMobile == null) {
        break missingId;
      }

      // This cast runs only after cnt_mobile was found. A root of the wrong type therefore
      // surfaces as a ClassCastException only when that first lookup succeeds; otherwise the
      // missing-ID exception comes first.
      ConstraintLayout cntRoot = (ConstraintLayout) rootView;

      id = R.id.imgAvatar;
      CircleImageView imgAvatar = (CircleImageView) rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgView_back;
      AppCompatImageView imgViewBack = (AppCompatImageView) rootView.findViewById(id);
      if (imgViewBack == null) {
        break missingId;
      }

      id = R.id.layoutEditProfile;
      LinearLayout layoutEditProfile = (LinearLayout) rootView.findViewById(id);
      if (layoutEditProfile == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = (RelativeLayout) rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // Each text view is cast to AppCompatTextView. An element with a matching ID but an
      // incompatible type fails the cast rather than taking the missing-ID path.
      id = R.id.txtAverageRank;
      AppCompatTextView txtAverageRank = (AppCompatTextView) rootView.findViewById(id);
      if (txtAverageRank == null) {
        break missingId;
      }

      id = R.id.txt_buy_subscription;
      AppCompatTextView txtBuySubscription = (AppCompatTextView) rootView.findViewById(id);
      if (txtBuySubscription == null) {
        break missingId;
      }

      id = R.id.txt_count_comment;
      AppCompatTextView txtCountComment = (AppCompatTextView) rootView.findViewById(id);
      if (txtCountComment == null) {
        break missingId;
      }

      id = R.id.txt_count_like;
      AppCompatTextView txtCountLike = (AppCompatTextView) rootView.findViewById(id);
      if (txtCountLike == null) {
        break missingId;
      }

      id = R.id.txt_hour_watched_movie;
      AppCompatTextView txtHourWatchedMovie = (AppCompatTextView) rootView.findViewById(id);
      if (txtHourWatchedMovie == null) {
        break missingId;
      }

      id = R.id.txtMobile;
      AppCompatTextView txtMobile = (AppCompatTextView) rootView.findViewById(id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txtName;
      AppCompatTextView txtName = (AppCompatTextView) rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_remaining_subscription;
      AppCompatTextView txtRemainingSubscription = (AppCompatTextView) rootView.findViewById(id);
      if (txtRemainingSubscription == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is passed twice, once as the
      // private root and once as cntRoot.
      return new ActivityProfileBinding((ConstraintLayout) rootView, cntMobile, cntRoot, imgAvatar,
          imgViewBack, layoutEditProfile, layoutToolbar, txtAverageRank, txtBuySubscription,
          txtCountComment, txtCountLike, txtHourWatchedMovie, txtMobile, txtName,
          txtRemainingSubscription);
    }
    // getResourceName gives the package-qualified name for id. It throws
    // Resources.NotFoundException if id does not belong to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
