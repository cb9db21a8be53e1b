/*
 * Wraps the fragment_buy_package layout, whose root is a RelativeLayout, and holds an app bar, a
 * back image, a recycler view and a second reference to the root. inflate creates the tree and
 * passes it to bind. bind looks up three children by id and takes the fourth reference directly
 * from the root. If any lookup fails, it throws with the name of the first id it could not find.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class FragmentBuyPackageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appBarSetting;

  /**
   * Refers to the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout cntRoot;

  @NonNull
  public final AppCompatImageView imgViewBack;

  @NonNull
  public final RecyclerView recyclerViewBuyPackage;

  private FragmentBuyPackageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appBarSetting, @NonNull RelativeLayout cntRoot,
      @NonNull AppCompatImageView imgViewBack,
      @NonNull RecyclerView recyclerViewBuyPackage) {
    this.rootView = rootView;
    this.appBarSetting = appBarSetting;
    this.cntRoot = cntRoot;
    this.imgViewBack = imgViewBack;
    this.recyclerViewBuyPackage = recyclerViewBuyPackage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the RelativeLayout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_buy_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyPackageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookup order is app_bar_setting, img_view_back, recycler_view_buy_package, and an error
    // names the first one that is absent.
    missingId: {
      id = R.id.app_bar_setting;
      RelativeLayout appBarSetting = rootView.findViewById(R.id.app_bar_setting);
      if (appBarSetting == null) {
        break missingId;
      }

      // Taken from the root itself, so it needs no lookup, no null check and no id update. If the
      // root is not a RelativeLayout, the cast throws ClassCastException before img_view_back is
      // searched.
      RelativeLayout cntRoot = (RelativeLayout) rootView;

      id = R.id.img_view_back;
      AppCompatImageView imgViewBack = rootView.findViewById(R.id.img_view_back);
      if (imgViewBack == null) {
        break missingId;
      }

      id = R.id.recycler_view_buy_package;
      RecyclerView recyclerViewBuyPackage = rootView.findViewById(R.id.recycler_view_buy_package);
      if (recyclerViewBuyPackage == null) {
        break missingId;
      }

      // The first argument and cntRoot are the same view, cast twice.
      return new FragmentBuyPackageBinding((RelativeLayout) rootView, appBarSetting, cntRoot,
          imgViewBack, recyclerViewBuyPackage);
    }
    // id cannot point at cntRoot, because that step never sets it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
