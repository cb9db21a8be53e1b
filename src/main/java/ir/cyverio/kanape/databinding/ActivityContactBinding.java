/*
 * Gives the contact screen typed access to its back controls, app bar and three row layouts.
 * inflate creates the view tree from the layout and passes it to bind. bind looks up all six
 * children by id in a fixed order and stops at the first one absent; otherwise it stores them with
 * the root in final fields. The holder keeps no other state, so one instance stays tied to the
 * view tree it was bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class ActivityContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout appBarSetting;

  @NonNull
  public final AppCompatImageView imgViewBack;

  @NonNull
  public final RelativeLayout relativeLayoutAgreement;

  @NonNull
  public final RelativeLayout relativeLayoutCallUs;

  @NonNull
  public final RelativeLayout relativeLayoutInviteFriends;

  @NonNull
  public final LinearLayout rltLytBack;

  private ActivityContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout appBarSetting, @NonNull AppCompatImageView imgViewBack,
      @NonNull RelativeLayout relativeLayoutAgreement,
      @NonNull RelativeLayout relativeLayoutCallUs,
      @NonNull RelativeLayout relativeLayoutInviteFriends, @NonNull LinearLayout rltLytBack) {
    this.rootView = rootView;
    this.appBarSetting = appBarSetting;
    this.imgViewBack = imgViewBack;
    this.relativeLayoutAgreement = relativeLayoutAgreement;
    this.relativeLayoutCallUs = relativeLayoutCallUs;
    this.relativeLayoutInviteFriends = relativeLayoutInviteFriends;
    this.rltLytBack = rltLytBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's params
    // are left to whoever adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Each break leaves id holding the lookup that failed. For example, if imgViewBack is absent,
    // id is R.id.imgViewBack and the message names that id, even when later views are also
    // missing.
    missingId: {
      id = R.id.app_bar_setting;
      RelativeLayout appBarSetting = rootView.findViewById(id);
      if (appBarSetting == null) {
        break missingId;
      }

      id = R.id.imgViewBack;
      AppCompatImageView imgViewBack = rootView.findViewById(id);
      if (imgViewBack == null) {
        break missingId;
      }

      id = R.id.relative_layout_agreement;
      RelativeLayout relativeLayoutAgreement = rootView.findViewById(id);
      if (relativeLayoutAgreement == null) {
        break missingId;
      }

      id = R.id.relative_layout_call_us;
      RelativeLayout relativeLayoutCallUs = rootView.findViewById(id);
      if (relativeLayoutCallUs == null) {
        break missingId;
      }

      id = R.id.relative_layout_invite_friends;
      RelativeLayout relativeLayoutInviteFriends = rootView.findViewById(id);
      if (relativeLayoutInviteFriends == null) {
        break missingId;
      }

      id = R.id.rlt_lyt_back;
      LinearLayout rltLytBack = rootView.findViewById(id);
      if (rltLytBack == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The arguments follow the constructor's
      // parameter order, which must stay in step if fields are added or removed.
      return new ActivityContactBinding((ConstraintLayout) rootView, appBarSetting, imgViewBack,
          relativeLayoutAgreement, relativeLayoutCallUs, relativeLayoutInviteFriends, rltLytBack);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the message is
    // readable. This line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
