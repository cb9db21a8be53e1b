/*
 * Gives typed access to the subtitle style screen: an app bar, two image views, a save button, two
 * RecyclerViews, two CardViews, three text views and an inner ConstraintLayout, all under a
 * ConstraintLayout root. Either inflate overload inflates fragment_subtitles_style and passes the
 * root to bind, or bind runs on a view inflated elsewhere. bind looks up all twelve views by id in
 * field order and builds the instance only when every one is found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class FragmentSubtitlesStyleBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, the method ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout appBarSetting;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatButton btnSaveSubtitles;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final AppCompatImageView imgViewBack;

  @NonNull
  public final RecyclerView recyclerViewFontSize;

  @NonNull
  public final RecyclerView recyclerViewTypeShown;

  /**
   * Typed as CardView despite the relativeLayout prefix in its name, so code using it gets
   * CardView methods, not RelativeLayout ones; the same holds for relativeLayoutTypeShow.
   */
  @NonNull
  public final CardView relativeLayoutFontSize;

  @NonNull
  public final CardView relativeLayoutTypeShow;

  @NonNull
  public final AppCompatTextView txtViewFontSize;

  @NonNull
  public final AppCompatTextView txtViewSubtitle;

  @NonNull
  public final AppCompatTextView txtViewTypeShown;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentSubtitlesStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout appBarSetting, @NonNull AppCompatImageView appCompatImageView,
      @NonNull AppCompatButton btnSaveSubtitles, @NonNull ConstraintLayout constraintLayout2,
      @NonNull AppCompatImageView imgViewBack, @NonNull RecyclerView recyclerViewFontSize,
      @NonNull RecyclerView recyclerViewTypeShown, @NonNull CardView relativeLayoutFontSize,
      @NonNull CardView relativeLayoutTypeShow, @NonNull AppCompatTextView txtViewFontSize,
      @NonNull AppCompatTextView txtViewSubtitle, @NonNull AppCompatTextView txtViewTypeShown) {
    this.rootView = rootView;
    this.appBarSetting = appBarSetting;
    this.appCompatImageView = appCompatImageView;
    this.btnSaveSubtitles = btnSaveSubtitles;
    this.constraintLayout2 = constraintLayout2;
    this.imgViewBack = imgViewBack;
    this.recyclerViewFontSize = recyclerViewFontSize;
    this.recyclerViewTypeShown = recyclerViewTypeShown;
    this.relativeLayoutFontSize = relativeLayoutFontSize;
    this.relativeLayoutTypeShow = relativeLayoutTypeShow;
    this.txtViewFontSize = txtViewFontSize;
    this.txtViewSubtitle = txtViewSubtitle;
    this.txtViewTypeShown = txtViewTypeShown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubtitlesStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubtitlesStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so the root view, not the parent, reaches bind;
    // a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subtitles_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubtitlesStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With constraintLayout2 and txt_view_subtitle both absent, id is R.id.constraintLayout2 when
    // the block is left, the fourth of twelve checks, and the later lookups never run.
    missingId: {
      id = R.id.app_bar_setting;
      RelativeLayout appBarSetting = rootView.findViewById(id);
      if (appBarSetting == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = rootView.findViewById(id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.btn_save_subtitles;
      AppCompatButton btnSaveSubtitles = rootView.findViewById(id);
      if (btnSaveSubtitles == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.img_view_back;
      AppCompatImageView imgViewBack = rootView.findViewById(id);
      if (imgViewBack == null) {
        break missingId;
      }

      id = R.id.recycler_view_font_size;
      RecyclerView recyclerViewFontSize = rootView.findViewById(id);
      if (recyclerViewFontSize == null) {
        break missingId;
      }

      id = R.id.recycler_view_type_shown;
      RecyclerView recyclerViewTypeShown = rootView.findViewById(id);
      if (recyclerViewTypeShown == null) {
        break missingId;
      }

      id = R.id.relative_layout_font_size;
      CardView relativeLayoutFontSize = rootView.findViewById(id);
      if (relativeLayoutFontSize == null) {
        break missingId;
      }

      id = R.id.relative_layout_type_show;
      CardView relativeLayoutTypeShow = rootView.findViewById(id);
      if (relativeLayoutTypeShow == null) {
        break missingId;
      }

      id = R.id.txt_view_font_size;
      AppCompatTextView txtViewFontSize = rootView.findViewById(id);
      if (txtViewFontSize == null) {
        break missingId;
      }

      id = R.id.txt_view_subtitle;
      AppCompatTextView txtViewSubtitle = rootView.findViewById(id);
      if (txtViewSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_view_type_shown;
      AppCompatTextView txtViewTypeShown = rootView.findViewById(id);
      if (txtViewTypeShown == null) {
        break missingId;
      }

      // Casting requires the root to be a ConstraintLayout; any other root type raises
      // ClassCastException after all twelve lookups pass.
      return new FragmentSubtitlesStyleBinding((ConstraintLayout) rootView, appBarSetting,
          appCompatImageView, btnSaveSubtitles, constraintLayout2, imgViewBack, recyclerViewFontSize,
          recyclerViewTypeShown, relativeLayoutFontSize, relativeLayoutTypeShow, txtViewFontSize,
          txtViewSubtitle, txtViewTypeShown);
    }
    // Converts the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
