/*
 * Wraps the fragment_active_devices layout, which has a ConstraintLayout root, a text view, a
 * recycler view and an included toolbar. inflate builds the tree and passes it to bind. bind looks
 * up the two plain children and the toolbar container. It then wraps the toolbar in its own
 * ToolbarLayoutBinding, so the toolbar field holds a nested binding rather than a raw view.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class FragmentActiveDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final RecyclerView recyclerViewActiveSession;

  /**
   * Holds the nested binding for the toolbar subtree, so its children are reached through this
   * object.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private FragmentActiveDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView2,
      @NonNull RecyclerView recyclerViewActiveSession, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.appCompatTextView2 = appCompatTextView2;
    this.recyclerViewActiveSession = recyclerViewActiveSession;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the returned view is this layout's root, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.fragment_active_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveDevicesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Each id is set before its lookup, so a break reports the one that failed. Example: a root
    // with no recycler_view_active_session leaves id equal to R.id.recycler_view_active_session.
    missingId: {
      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = rootView.findViewById(R.id.appCompatTextView2);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.recycler_view_active_session;
      RecyclerView recyclerViewActiveSession = rootView.findViewById(R.id.recycler_view_active_session);
      if (recyclerViewActiveSession == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View, because it is only the container handed to the nested binding
      // below.
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so ToolbarLayoutBinding.bind always receives a non-null
      // view found under this root.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      return new FragmentActiveDevicesBinding((ConstraintLayout) rootView, appCompatTextView2,
          recyclerViewActiveSession, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
