/*
 * Binds the item_category_title layout, a RelativeLayout root holding the TextView
 * textViewUserName and the ImageView underline. Inflation and binding are split so bind also works
 * on a view inflated elsewhere. bind checks the two ids in order and stops at the first one not
 * found.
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

public final class ItemCategoryTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textViewUserName;

  @NonNull
  public final ImageView underline;

  private ItemCategoryTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewUserName, @NonNull ImageView underline) {
    this.rootView = rootView;
    this.textViewUserName = textViewUserName;
    this.underline = underline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params for that parent.
    // The root is then added manually only if attachToParent is true, and in that case parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_category_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryTitleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.text_view_user_name;
      TextView textViewUserName = rootView.findViewById(id);
      if (textViewUserName == null) {
        break missingId;
      }

      // Reached only after text_view_user_name was found. If underline is missing, id now holds
      // R.id.underline and the exception names that view.
      id = R.id.underline;
      ImageView underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the layout root is of another type.
      return new ItemCategoryTitleBinding((RelativeLayout) rootView, textViewUserName, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
