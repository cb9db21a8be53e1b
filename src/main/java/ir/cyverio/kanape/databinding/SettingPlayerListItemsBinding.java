/*
 * Binds the setting player list item, a `LinearLayout` holding one `AppCompatRadioButton`, to a
 * typed field. `inflate` creates the view from `R.layout.setting_player_list_items` and may attach
 * it, then passes it to `bind`. `bind` returns the binding only when the radio button is found by
 * id; otherwise it throws with that id's name.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class SettingPlayerListItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton rbVoices;

  private SettingPlayerListItemsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton rbVoices) {
    this.rootView = rootView;
    this.rbVoices = rbVoices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingPlayerListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingPlayerListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so `root` is the item's own `LinearLayout`; true `attachToParent`
    // with a null parent fails at `addView` below.
    View root = inflater.inflate(R.layout.setting_player_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingPlayerListItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.rb_voices;
      // The generic `findViewById` result is cast on assignment, so a view with this id of another
      // class throws `ClassCastException` instead of the missing-id exception.
      AppCompatRadioButton rbVoices = rootView.findViewById(id);
      if (rbVoices == null) {
        break missingId;
      }

      return new SettingPlayerListItemsBinding((LinearLayout) rootView, rbVoices);
    }
    // The single lookup means id is always `R.id.rb_voices` here, giving a message ending in
    // "id/rb_voices".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
