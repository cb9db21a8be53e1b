/*
 * Wraps the notifications screen layout so callers get typed references to its progress bar,
 * notification list, empty-state text and toolbar instead of looking them up by ID. Both inflate
 * overloads end in bind, which walks the inflated tree once, checks each required view in a fixed
 * order, and either builds the immutable holder or throws naming the first absent ID. The private
 * root and relRoot are the same RelativeLayout, so a layout whose top element has another type
 * fails with a ClassCastException in bind.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewNotifications;

  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final AppCompatTextView txtViewNoNotifications;

  private ActivityNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewNotifications,
      @NonNull RelativeLayout relRoot, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull AppCompatTextView txtViewNoNotifications) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerViewNotifications = recyclerViewNotifications;
    this.relRoot = relRoot;
    this.toolbar = toolbar;
    this.txtViewNoNotifications = txtViewNoNotifications;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the view gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so it can supply
    // layout params, and attaching is done by hand below. When attachToParent is true, parent must
    // be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after any break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewNotifications;
      RecyclerView recyclerViewNotifications = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewNotifications == null) {
        break missingId;
      }

      RelativeLayout relRoot = (RelativeLayout) rootView;

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The found toolbar view is handed to the toolbar's own binding, and its nested views become
      // reachable through the toolbar field.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.txtView_no_notifications;
      AppCompatTextView txtViewNoNotifications = (AppCompatTextView) rootView.findViewById(id);
      if (txtViewNoNotifications == null) {
        break missingId;
      }

      return new ActivityNotificationsBinding((RelativeLayout) rootView, progressBar,
          recyclerViewNotifications, relRoot, binding_toolbar, txtViewNoNotifications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
