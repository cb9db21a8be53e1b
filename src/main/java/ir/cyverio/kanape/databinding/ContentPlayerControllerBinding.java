/*
 * Binds the content_player_controller layout, exposing its playback buttons, time bar, setting and
 * subtitle panels, and five RecyclerViews as typed, non-null fields. Both inflate overloads
 * inflate the layout detached and pass the root to bind. bind checks twenty-nine children by id in
 * a fixed order, takes one more field from the root itself, and only then calls the private
 * constructor. If any child is absent, bind stops at that child and throws a NullPointerException
 * naming its resource, so no partly bound instance is ever returned.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import ir.cyverio.kanape.R;

public final class ContentPlayerControllerBinding implements ViewBinding {
  /**
   * The top-level RelativeLayout; bind stores it twice, here and in relativeLayoutParentPlayer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView exoDuration;

  /**
   * Typed as ImageView while exoRew is AppCompatImageView, so the fast-forward view may be any
   * ImageView. The rewind view must be an AppCompatImageView, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView exoFfwd;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * Must be ExoPlayer's DefaultTimeBar or a subclass; any other view under exo_progress fails the
   * cast in bind.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final AppCompatImageView exoRew;

  @NonNull
  public final AppCompatImageView imgSetting;

  @NonNull
  public final AppCompatImageView imgSubtitle;

  @NonNull
  public final AppCompatImageView imgViewBack;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutSetting;

  @NonNull
  public final NestedScrollView layoutSubtitleSetting;

  @NonNull
  public final LinearLayout lytBack;

  @NonNull
  public final RelativeLayout lytBtn;

  @NonNull
  public final RelativeLayout lytControl;

  /**
   * Typed as plain View, so the layout may use any view class under lyt_title without breaking
   * bind.
   */
  @NonNull
  public final View lytTitle;

  @NonNull
  public final RecyclerView recyclerViewQualities;

  @NonNull
  public final RecyclerView recyclerViewSubtitleColor;

  @NonNull
  public final RecyclerView recyclerViewSubtitleFont;

  @NonNull
  public final RecyclerView recyclerViewSubtitleLang;

  @NonNull
  public final RecyclerView recyclerViewVoices;

  /**
   * Not looked up by id; it is the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout relativeLayoutParentPlayer;

  @NonNull
  public final AppCompatImageView seriesSetting;

  @NonNull
  public final AppCompatTextView txtTitleQuality;

  @NonNull
  public final AppCompatTextView txtTitleSubtitleColor;

  @NonNull
  public final AppCompatTextView txtTitleSubtitleFont;

  @NonNull
  public final AppCompatTextView txtTitleSubtitleLang;

  @NonNull
  public final AppCompatTextView txtTitleVoice;

  @NonNull
  public final TextView txtViewName;

  private ContentPlayerControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView exoDuration, @NonNull ImageView exoFfwd, @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull AppCompatImageView exoRew,
      @NonNull AppCompatImageView imgSetting, @NonNull AppCompatImageView imgSubtitle,
      @NonNull AppCompatImageView imgViewBack, @NonNull LinearLayout layoutBack,
      @NonNull LinearLayout layoutSetting, @NonNull NestedScrollView layoutSubtitleSetting,
      @NonNull LinearLayout lytBack, @NonNull RelativeLayout lytBtn,
      @NonNull RelativeLayout lytControl, @NonNull View lytTitle,
      @NonNull RecyclerView recyclerViewQualities,
      @NonNull RecyclerView recyclerViewSubtitleColor,
      @NonNull RecyclerView recyclerViewSubtitleFont,
      @NonNull RecyclerView recyclerViewSubtitleLang, @NonNull RecyclerView recyclerViewVoices,
      @NonNull RelativeLayout relativeLayoutParentPlayer,
      @NonNull AppCompatImageView seriesSetting, @NonNull AppCompatTextView txtTitleQuality,
      @NonNull AppCompatTextView txtTitleSubtitleColor,
      @NonNull AppCompatTextView txtTitleSubtitleFont,
      @NonNull AppCompatTextView txtTitleSubtitleLang, @NonNull AppCompatTextView txtTitleVoice,
      @NonNull TextView txtViewName) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.imgSetting = imgSetting;
    this.imgSubtitle = imgSubtitle;
    this.imgViewBack = imgViewBack;
    this.layoutBack = layoutBack;
    this.layoutSetting = layoutSetting;
    this.layoutSubtitleSetting = layoutSubtitleSetting;
    this.lytBack = lytBack;
    this.lytBtn = lytBtn;
    this.lytControl = lytControl;
    this.lytTitle = lytTitle;
    this.recyclerViewQualities = recyclerViewQualities;
    this.recyclerViewSubtitleColor = recyclerViewSubtitleColor;
    this.recyclerViewSubtitleFont = recyclerViewSubtitleFont;
    this.recyclerViewSubtitleLang = recyclerViewSubtitleLang;
    this.recyclerViewVoices = recyclerViewVoices;
    this.relativeLayoutParentPlayer = relativeLayoutParentPlayer;
    this.seriesSetting = seriesSetting;
    this.txtTitleQuality = txtTitleQuality;
    this.txtTitleSubtitleColor = txtTitleSubtitleColor;
    this.txtTitleSubtitleFont = txtTitleSubtitleFont;
    this.txtTitleSubtitleLang = txtTitleSubtitleLang;
    this.txtTitleVoice = txtTitleVoice;
    this.txtViewName = txtViewName;
  }

  /**
   * Returns the RelativeLayout passed to bind, identical to relativeLayoutParentPlayer.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view: with no parent, the root's layout_ attributes are not turned into
    // layout params until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; with true it would return
    // the parent, and bind would then cast and search the parent instead.
    View root = inflater.inflate(R.layout.content_player_controller, parent, false);
    // Manual attach after inflation; passing true with a null parent throws NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPlayerControllerBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id of the first missing view for
    // the message at the end.
    int id;
    missingId: {
      // findViewById searches the root and its whole subtree and returns the first match. The
      // typed assignment then casts that match, so a view of the wrong class throws
      // ClassCastException here instead of being reported as missing.
      id = R.id.exo_duration;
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

      id = R.id.img_setting;
      AppCompatImageView imgSetting = rootView.findViewById(id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.imgSubtitle;
      AppCompatImageView imgSubtitle = rootView.findViewById(id);
      if (imgSubtitle == null) {
        break missingId;
      }

      id = R.id.imgViewBack;
      AppCompatImageView imgViewBack = rootView.findViewById(id);
      if (imgViewBack == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = rootView.findViewById(id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutSetting;
      LinearLayout layoutSetting = rootView.findViewById(id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.layoutSubtitleSetting;
      NestedScrollView layoutSubtitleSetting = rootView.findViewById(id);
      if (layoutSubtitleSetting == null) {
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

      // Assigned to a plain View, so this lookup fails only when the id is absent, never because
      // of the view's class.
      id = R.id.lyt_title;
      View lytTitle = rootView.findViewById(id);
      if (lytTitle == null) {
        break missingId;
      }

      // Bind only looks up the five RecyclerViews from here on; it sets no adapter or layout
      // manager on them, so the caller must configure each one.
      id = R.id.recyclerViewQualities;
      RecyclerView recyclerViewQualities = rootView.findViewById(id);
      if (recyclerViewQualities == null) {
        break missingId;
      }

      id = R.id.recyclerViewSubtitleColor;
      RecyclerView recyclerViewSubtitleColor = rootView.findViewById(id);
      if (recyclerViewSubtitleColor == null) {
        break missingId;
      }

      id = R.id.recyclerViewSubtitleFont;
      RecyclerView recyclerViewSubtitleFont = rootView.findViewById(id);
      if (recyclerViewSubtitleFont == null) {
        break missingId;
      }

      id = R.id.recyclerViewSubtitleLang;
      RecyclerView recyclerViewSubtitleLang = rootView.findViewById(id);
      if (recyclerViewSubtitleLang == null) {
        break missingId;
      }

      id = R.id.recyclerViewVoices;
      RecyclerView recyclerViewVoices = rootView.findViewById(id);
      if (recyclerViewVoices == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by id. A wrong root type therefore throws
      // ClassCastException after twenty-two successful lookups and before the last seven run.
      RelativeLayout relativeLayoutParentPlayer = (RelativeLayout) rootView;

      id = R.id.series_setting;
      AppCompatImageView seriesSetting = rootView.findViewById(id);
      if (seriesSetting == null) {
        break missingId;
      }

      id = R.id.txtTitleQuality;
      AppCompatTextView txtTitleQuality = rootView.findViewById(id);
      if (txtTitleQuality == null) {
        break missingId;
      }

      id = R.id.txt_title_subtitle_color;
      AppCompatTextView txtTitleSubtitleColor = rootView.findViewById(id);
      if (txtTitleSubtitleColor == null) {
        break missingId;
      }

      id = R.id.txt_title_subtitle_font;
      AppCompatTextView txtTitleSubtitleFont = rootView.findViewById(id);
      if (txtTitleSubtitleFont == null) {
        break missingId;
      }

      id = R.id.txt_title_subtitle_lang;
      AppCompatTextView txtTitleSubtitleLang = rootView.findViewById(id);
      if (txtTitleSubtitleLang == null) {
        break missingId;
      }

      id = R.id.txtTitleVoice;
      AppCompatTextView txtTitleVoice = rootView.findViewById(id);
      if (txtTitleVoice == null) {
        break missingId;
      }

      id = R.id.txt_view_name;
      TextView txtViewName = rootView.findViewById(id);
      if (txtViewName == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Neighbours of the
      // same type, such as the five RecyclerViews or the AppCompatTextView titles, could be
      // swapped and still compile, but the views would land in the wrong fields.
      return new ContentPlayerControllerBinding((RelativeLayout) rootView, exoDuration, exoFfwd,
          exoPause, exoPlay, exoPosition, exoProgress, exoRew, imgSetting, imgSubtitle, imgViewBack,
          layoutBack, layoutSetting, layoutSubtitleSetting, lytBack, lytBtn, lytControl, lytTitle,
          recyclerViewQualities, recyclerViewSubtitleColor, recyclerViewSubtitleFont,
          recyclerViewSubtitleLang, recyclerViewVoices, relativeLayoutParentPlayer, seriesSetting,
          txtTitleQuality, txtTitleSubtitleColor, txtTitleSubtitleFont, txtTitleSubtitleLang,
          txtTitleVoice, txtViewName);
    }
    // getResourceName turns the numeric id into a package:type/entry string. For example, if every
    // view up to exo_progress is found but exo_rew is not, id still holds R.id.exo_rew and the
    // message ends with that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of either inflate overload get this same exception, since both return through bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
