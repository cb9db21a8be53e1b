/*
 * Gives typed access to a package list item: a ConstraintLayout root with a CardView, a plain
 * View, and three AppCompatTextViews for the title, description and price. The root itself is also
 * exposed as relativeLayoutBuyPackage. The inflate overloads inflate the view tree and call bind.
 * bind looks up the five children in order, takes the root for the extra field, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class BuyPackageItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewRoot;

  /**
   * Typed only as View, so subclass methods need a cast.
   */
  @NonNull
  public final View dotNum1;

  /**
   * Not looked up by id. bind fills it with the root, so it and getRoot always return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout relativeLayoutBuyPackage;

  @NonNull
  public final AppCompatTextView txtDes;

  @NonNull
  public final AppCompatTextView txtPrice;

  @NonNull
  public final AppCompatTextView txtTitle;

  private BuyPackageItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewRoot, @NonNull View dotNum1,
      @NonNull ConstraintLayout relativeLayoutBuyPackage, @NonNull AppCompatTextView txtDes,
      @NonNull AppCompatTextView txtPrice, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.dotNum1 = dotNum1;
    this.relativeLayoutBuyPackage = relativeLayoutBuyPackage;
    this.txtDes = txtDes;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyPackageItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyPackageItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only supplies layout params. When attachToParent is
    // true, the root is added here and parent must be non-null.
    View root = inflater.inflate(R.layout.buy_package_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyPackageItemListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the first missing child. For
    // example, if dot_num_1 is absent, the message names it and the text views are never checked.
    missingId: {
      id = R.id.card_view_root;
      CardView cardViewRoot = rootView.findViewById(id);
      if (cardViewRoot == null) {
        break missingId;
      }

      id = R.id.dot_num_1;
      View dotNum1 = rootView.findViewById(id);
      if (dotNum1 == null) {
        break missingId;
      }

      // No id is involved here, so this step cannot break to the error path. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the text views are looked up.
      ConstraintLayout relativeLayoutBuyPackage = (ConstraintLayout) rootView;

      id = R.id.txt_des;
      AppCompatTextView txtDes = rootView.findViewById(id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txt_price;
      AppCompatTextView txtPrice = rootView.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as relativeLayoutBuyPackage.
      return new BuyPackageItemListBinding((ConstraintLayout) rootView, cardViewRoot, dotNum1,
          relativeLayoutBuyPackage, txtDes, txtPrice, txtTitle);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
