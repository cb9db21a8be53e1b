/*
 * Binds the custom_notification layout. inflate builds a RelativeLayout-rooted tree, and bind
 * resolves image_app2, text2 and title2 by ID, with layout aliasing the root itself. Any absent ID
 * stops binding with a NullPointerException naming that resource; otherwise the private
 * constructor stores the views in final fields that callers read directly.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class CustomNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageApp2;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView title2;

  private CustomNotificationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageApp2,
      @NonNull RelativeLayout layout, @NonNull TextView text2, @NonNull TextView title2) {
    this.rootView = rootView;
    this.imageApp2 = imageApp2;
    this.layout = layout;
    this.text2 = text2;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps root as the return value, which bind
    // needs. Passing attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.custom_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_app2;
      ImageView imageApp2 = rootView.findViewById(id);
      if (imageApp2 == null) {
        break missingId;
      }

      // The cast sits between the first and second lookups. A root that is not a RelativeLayout
      // therefore passes the image_app2 check and then throws ClassCastException instead of a
      // missing-view error.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      return new CustomNotificationBinding((RelativeLayout) rootView, imageApp2, layout, text2,
          title2);
    }
    // Reached only by a break. id names the lookup that returned null, for example title2 if text2
    // was found but title2 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
