/*
 * Gives typed access to the views of the content_player_controller_offline layout. The static
 * inflate methods create the view tree and pass its root to bind. bind looks up each required
 * child by ID and fails fast with the resource name of the first one it cannot find; otherwise the
 * private constructor stores every view in a final field. Callers obtain an instance only through
 * inflate or bind and reach the whole tree through getRoot. The root must be a RelativeLayout, and
 * relativeLayoutParentPlayer is that same root object rather than a child.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import ir.cyverio.kanape.R;

public final class ContentPlayerControllerOfflineBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as relativeLayoutParentPlayer, because bind passes
   * the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoFfwd;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final AppCompatImageView exoRew;

  @NonNull
  public final AppCompatImageView imgViewBack;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout lytBack;

  @NonNull
  public final RelativeLayout lytBtn;

  @NonNull
  public final RelativeLayout lytControl;

  /**
   * Not found by ID: bind casts the root itself into this field. It therefore aliases rootView,
   * and changing its layout params or visibility affects the whole controller.
   */
  @NonNull
  public final RelativeLayout relativeLayoutParentPlayer;

  @NonNull
  public final TextView txtViewName;

  /**
   * Private, so instances come only from bind, which passes each argument only after its null
   * check; the constructor itself validates nothing.
   */
  private ContentPlayerControllerOfflineBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView exoDuration, @NonNull ImageView exoFfwd, @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull AppCompatImageView exoRew,
      @NonNull AppCompatImageView imgViewBack, @NonNull LinearLayout layoutBack,
      @NonNull LinearLayout lytBack, @NonNull RelativeLayout lytBtn,
      @NonNull RelativeLayout lytControl, @NonNull RelativeLayout relativeLayoutParentPlayer,
      @NonNull TextView txtViewName) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.imgViewBack = imgViewBack;
    this.layoutBack = layoutBack;
    this.lytBack = lytBack;
    this.lytBtn = lytBtn;
    this.lytControl = lytControl;
    this.relativeLayoutParentPlayer = relativeLayoutParentPlayer;
    this.txtViewName = txtViewName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPlayerControllerOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from the XML are not resolved against any
    // container, and the tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPlayerControllerOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout_* attributes produce matching LayoutParams,
    // but attachToRoot is always false. With true, inflate would return parent instead of the new
    // root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.content_player_controller_offline, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPlayerControllerOfflineBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so that, after any break out of the labeled block,
    // the code below knows which view was missing.
    int id;
    // Lookups run in order, and the first null jumps out of the block. Later IDs are not checked,
    // so one call reports only one missing view.
    missingId: {
      id = R.id.exo_duration;
      // findViewById also matches rootView itself and returns the first match in a depth-first
      // search, so a duplicated ID resolves to the earliest occurrence.
      TextView exoDuration = rootView.findViewById(id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageView exoFfwd = rootView.findViewById(id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = rootView.findViewById(id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = rootView.findViewById(id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = rootView.findViewById(id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = rootView.findViewById(id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      AppCompatImageView exoRew = rootView.findViewById(id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.img_view_back;
      AppCompatImageView imgViewBack = rootView.findViewById(id);
      if (imgViewBack == null) {
        break missingId;
      }

      id = R.id.layout_back;
      LinearLayout layoutBack = rootView.findViewById(id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.lyt_back;
      LinearLayout lytBack = rootView.findViewById(id);
      if (lytBack == null) {
        break missingId;
      }

      id = R.id.lyt_btn;
      RelativeLayout lytBtn = rootView.findViewById(id);
      if (lytBtn == null) {
        break missingId;
      }

      id = R.id.lyt_control;
      RelativeLayout lytControl = rootView.findViewById(id);
      if (lytControl == null) {
        break missingId;
      }

      // The root is not looked up. This cast throws ClassCastException if rootView is not a
      // RelativeLayout, and that happens before txt_view_name is checked.
      RelativeLayout relativeLayoutParentPlayer = (RelativeLayout) rootView;

      id = R.id.txt_view_name;
      TextView txtViewName = rootView.findViewById(id);
      if (txtViewName == null) {
        break missingId;
      }

      return new ContentPlayerControllerOfflineBinding((RelativeLayout) rootView, exoDuration,
          exoFfwd, exoPause, exoPlay, exoPosition, exoProgress, exoRew, imgViewBack, layoutBack,
          lytBack, lytBtn, lytControl, relativeLayoutParentPlayer, txtViewName);
    }
    // getResourceName returns package:type/entry, so a layout without txt_view_name fails with a
    // message ending in :id/txt_view_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so nothing forces callers to handle it; any mismatch between the layout and these
    // fields surfaces on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
