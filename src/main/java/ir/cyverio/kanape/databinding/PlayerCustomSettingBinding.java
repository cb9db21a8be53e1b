/*
 * Wraps an inflated player settings layout whose root is a RelativeLayout, giving typed, non-null
 * access to three ConstraintLayout groups, three image views, three RecyclerViews and three text
 * views. Callers get an instance from either inflate overload, which builds the view tree and
 * hands it to bind, or they call bind directly on a tree they already have. bind resolves each
 * child by ID in a fixed order. It then either constructs the binding with all twelve references
 * or throws, naming the first ID that was not found. The fields are final, and they point at the
 * live views in the hierarchy, so changes made through them show on screen.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class PlayerCustomSettingBinding implements ViewBinding {
  /**
   * The root is stored as the concrete RelativeLayout so getRoot can return that type instead of a
   * plain View; bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cntLayoutQualities;

  @NonNull
  public final ConstraintLayout cntLayoutSubtitles;

  @NonNull
  public final ConstraintLayout cntLayoutVoice;

  @NonNull
  public final AppCompatImageView imgView1;

  @NonNull
  public final AppCompatImageView imgView2;

  @NonNull
  public final AppCompatImageView imgView3;

  @NonNull
  public final RecyclerView recyclerViewQualities;

  @NonNull
  public final RecyclerView recyclerViewSubtitles;

  @NonNull
  public final RecyclerView recyclerViewVoices;

  @NonNull
  public final AppCompatTextView txtViewQuality;

  @NonNull
  public final AppCompatTextView txtViewSounds;

  @NonNull
  public final AppCompatTextView txtViewSubtitles;

  /**
   * Private so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private PlayerCustomSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cntLayoutQualities, @NonNull ConstraintLayout cntLayoutSubtitles,
      @NonNull ConstraintLayout cntLayoutVoice, @NonNull AppCompatImageView imgView1,
      @NonNull AppCompatImageView imgView2, @NonNull AppCompatImageView imgView3,
      @NonNull RecyclerView recyclerViewQualities, @NonNull RecyclerView recyclerViewSubtitles,
      @NonNull RecyclerView recyclerViewVoices, @NonNull AppCompatTextView txtViewQuality,
      @NonNull AppCompatTextView txtViewSounds, @NonNull AppCompatTextView txtViewSubtitles) {
    this.rootView = rootView;
    this.cntLayoutQualities = cntLayoutQualities;
    this.cntLayoutSubtitles = cntLayoutSubtitles;
    this.cntLayoutVoice = cntLayoutVoice;
    this.imgView1 = imgView1;
    this.imgView2 = imgView2;
    this.imgView3 = imgView3;
    this.recyclerViewQualities = recyclerViewQualities;
    this.recyclerViewSubtitles = recyclerViewSubtitles;
    this.recyclerViewVoices = recyclerViewVoices;
    this.txtViewQuality = txtViewQuality;
    this.txtViewSounds = txtViewSounds;
    this.txtViewSubtitles = txtViewSubtitles;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind, so it can be placed in a window or
    // dialog directly.
    return rootView;
  }

  @NonNull
  public static PlayerCustomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout parameters are not applied; use the
    // three-argument overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerCustomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build matching layout
    // parameters while still returning the layout's own root; with true it would return the
    // parent, which bind could not cast.
    View root = inflater.inflate(R.layout.player_custom_setting, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerCustomSettingBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still holds the ID whose view was
    // missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; the return inside
    // runs only when all twelve views are found.
    missingId: {
      id = R.id.cnt_layout_qualities;
      // findViewById searches the root and all its descendants, so each view may sit at any depth
      // within the layout.
      ConstraintLayout cntLayoutQualities = rootView.findViewById(id);
      if (cntLayoutQualities == null) {
        break missingId;
      }

      id = R.id.cnt_layout_subtitles;
      ConstraintLayout cntLayoutSubtitles = rootView.findViewById(id);
      if (cntLayoutSubtitles == null) {
        break missingId;
      }

      id = R.id.cnt_layout_voice;
      ConstraintLayout cntLayoutVoice = rootView.findViewById(id);
      if (cntLayoutVoice == null) {
        break missingId;
      }

      id = R.id.img_view_1;
      AppCompatImageView imgView1 = rootView.findViewById(id);
      if (imgView1 == null) {
        break missingId;
      }

      id = R.id.img_view_2;
      AppCompatImageView imgView2 = rootView.findViewById(id);
      if (imgView2 == null) {
        break missingId;
      }

      id = R.id.img_view_3;
      AppCompatImageView imgView3 = rootView.findViewById(id);
      if (imgView3 == null) {
        break missingId;
      }

      id = R.id.recycler_view_qualities;
      RecyclerView recyclerViewQualities = rootView.findViewById(id);
      if (recyclerViewQualities == null) {
        break missingId;
      }

      id = R.id.recycler_view_subtitles;
      RecyclerView recyclerViewSubtitles = rootView.findViewById(id);
      if (recyclerViewSubtitles == null) {
        break missingId;
      }

      id = R.id.recycler_view_voices;
      RecyclerView recyclerViewVoices = rootView.findViewById(id);
      if (recyclerViewVoices == null) {
        break missingId;
      }

      id = R.id.txt_view_quality;
      AppCompatTextView txtViewQuality = rootView.findViewById(id);
      if (txtViewQuality == null) {
        break missingId;
      }

      id = R.id.txt_view_sounds;
      AppCompatTextView txtViewSounds = rootView.findViewById(id);
      if (txtViewSounds == null) {
        break missingId;
      }

      id = R.id.txt_view_subtitles;
      AppCompatTextView txtViewSubtitles = rootView.findViewById(id);
      if (txtViewSubtitles == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, for example when bind is
      // given a view from a different layout.
      return new PlayerCustomSettingBinding((RelativeLayout) rootView, cntLayoutQualities,
          cntLayoutSubtitles, cntLayoutVoice, imgView1, imgView2, imgView3, recyclerViewQualities,
          recyclerViewSubtitles, recyclerViewVoices, txtViewQuality, txtViewSounds,
          txtViewSubtitles);
    }
    // Turns the numeric ID into its resource name; if cnt_layout_voice were absent, id would still
    // be R.id.cnt_layout_voice here and the message would end with a name of the form
    // package:id/cnt_layout_voice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
