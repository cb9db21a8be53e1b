/*
 * Wraps the inflated purchase-detail layout, whose root is a ConstraintLayout, in an object that
 * holds one typed, non-null reference for each view the screen uses. These include a discount
 * field, a check-code control, a payment button, a card and title/value text pairs for price, tax
 * and payable amount. Both inflate overloads build the view tree and pass it to bind. bind
 * resolves each id once and throws with the name of the first absent id. After that, callers read
 * the public fields instead of searching the tree again.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * a binding keeps pointing at the views it was built with for its whole life.
 */
public final class FragmentBuyPackageDetailBinding implements ViewBinding {
    /**
     * The inflated root that getRoot returns; bind fills this and cntRoot with the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnCheckCode;

    @NonNull
    public final AppCompatButton btnPayment;

    @NonNull
    public final CardView cardViewDetail;

    /**
     * Not found by id: bind sets it by casting the root itself, so cntRoot and rootView are one
     * object.
     */
    @NonNull
    public final ConstraintLayout cntRoot;

    /**
     * Typed as a plain View, so whatever widget carries dot_num_1 passes the lookup without a
     * cast.
     */
    @NonNull
    public final View dotNum1;

    @NonNull
    public final AppCompatEditText edtTxtDiscount;

    @NonNull
    public final AppCompatTextView titlePayablePrice;

    @NonNull
    public final AppCompatTextView titlePrice;

    @NonNull
    public final AppCompatTextView titleTax;

    @NonNull
    public final AppCompatTextView txtCardPrice;

    @NonNull
    public final AppCompatTextView txtDes;

    @NonNull
    public final AppCompatTextView txtPayablePrice;

    @NonNull
    public final AppCompatTextView txtPrice;

    @NonNull
    public final AppCompatTextView txtTax;

    @NonNull
    public final AppCompatTextView txtTitle;

    /**
     * Stores the arguments as given and checks nothing itself; the non-null guarantee on every
     * field rests on bind having rejected any absent view first.
     */
    private FragmentBuyPackageDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnCheckCode, @NonNull AppCompatButton btnPayment,
            @NonNull CardView cardViewDetail, @NonNull ConstraintLayout cntRoot,
            @NonNull View dotNum1, @NonNull AppCompatEditText edtTxtDiscount,
            @NonNull AppCompatTextView titlePayablePrice, @NonNull AppCompatTextView titlePrice,
            @NonNull AppCompatTextView titleTax, @NonNull AppCompatTextView txtCardPrice,
            @NonNull AppCompatTextView txtDes, @NonNull AppCompatTextView txtPayablePrice,
            @NonNull AppCompatTextView txtPrice, @NonNull AppCompatTextView txtTax,
            @NonNull AppCompatTextView txtTitle) {
        this.rootView = rootView;
        this.btnCheckCode = btnCheckCode;
        this.btnPayment = btnPayment;
        this.cardViewDetail = cardViewDetail;
        this.cntRoot = cntRoot;
        this.dotNum1 = dotNum1;
        this.edtTxtDiscount = edtTxtDiscount;
        this.titlePayablePrice = titlePayablePrice;
        this.titlePrice = titlePrice;
        this.titleTax = titleTax;
        this.txtCardPrice = txtCardPrice;
        this.txtDes = txtDes;
        this.txtPayablePrice = txtPayablePrice;
        this.txtPrice = txtPrice;
        this.txtTax = txtTax;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root gets no layout params from a container and is attached nowhere;
     * the caller must add getRoot() to a hierarchy.
     */
    @NonNull
    public static FragmentBuyPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBuyPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than parent, while a non-null parent still supplies layout params; attaching is done by
        // hand below, which means attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_buy_package_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root may already have been added to parent, so an absent view still
        // throws even though parent now holds the new tree.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree carries these ids, not only one from inflate, but the root
     * itself must be a ConstraintLayout for the casts on it to succeed.
     */
    @NonNull
    public static FragmentBuyPackageDetailBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one leaves the block with its id.
        int id;
        missingId: {
            // Ids are checked in field order, so the message names the first absent one in that
            // order: if both btn_payment and txt_title are absent, the exception names
            // btn_payment.
            id = R.id.btn_check_code;
            // The cast assumes the view under this id is an AppCompatTextView; a view of another
            // type fails with ClassCastException, not the missing-view error.
            AppCompatTextView btnCheckCode = (AppCompatTextView) rootView.findViewById(id);
            if (btnCheckCode == null) {
                break missingId;
            }

            id = R.id.btn_payment;
            AppCompatButton btnPayment = (AppCompatButton) rootView.findViewById(id);
            if (btnPayment == null) {
                break missingId;
            }

            id = R.id.card_view_detail;
            CardView cardViewDetail = (CardView) rootView.findViewById(id);
            if (cardViewDetail == null) {
                break missingId;
            }

            // The root is cast here, after three successful lookups, so a root of the wrong type
            // throws ClassCastException before dot_num_1 is ever checked.
            ConstraintLayout cntRoot = (ConstraintLayout) rootView;

            id = R.id.dot_num_1;
            View dotNum1 = rootView.findViewById(id);
            if (dotNum1 == null) {
                break missingId;
            }

            id = R.id.edt_txt_discount;
            AppCompatEditText edtTxtDiscount = (AppCompatEditText) rootView.findViewById(id);
            if (edtTxtDiscount == null) {
                break missingId;
            }

            id = R.id.title_payable_price;
            AppCompatTextView titlePayablePrice = (AppCompatTextView) rootView.findViewById(id);
            if (titlePayablePrice == null) {
                break missingId;
            }

            id = R.id.title_price;
            AppCompatTextView titlePrice = (AppCompatTextView) rootView.findViewById(id);
            if (titlePrice == null) {
                break missingId;
            }

            id = R.id.title_tax;
            AppCompatTextView titleTax = (AppCompatTextView) rootView.findViewById(id);
            if (titleTax == null) {
                break missingId;
            }

            id = R.id.txt_card_price;
            AppCompatTextView txtCardPrice = (AppCompatTextView) rootView.findViewById(id);
            if (txtCardPrice == null) {
                break missingId;
            }

            id = R.id.txt_des;
            AppCompatTextView txtDes = (AppCompatTextView) rootView.findViewById(id);
            if (txtDes == null) {
                break missingId;
            }

            id = R.id.txt_payable_price;
            AppCompatTextView txtPayablePrice = (AppCompatTextView) rootView.findViewById(id);
            if (txtPayablePrice == null) {
                break missingId;
            }

            id = R.id.txt_price;
            AppCompatTextView txtPrice = (AppCompatTextView) rootView.findViewById(id);
            if (txtPrice == null) {
                break missingId;
            }

            id = R.id.txt_tax;
            AppCompatTextView txtTax = (AppCompatTextView) rootView.findViewById(id);
            if (txtTax == null) {
                break missingId;
            }

            id = R.id.txt_title;
            AppCompatTextView txtTitle = (AppCompatTextView) rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only when no lookup broke out of the block, so every argument passed here is
            // non-null.
            return new FragmentBuyPackageDetailBinding((ConstraintLayout) rootView, btnCheckCode,
                    btnPayment, cardViewDetail, cntRoot, dotNum1, edtTxtDiscount, titlePayablePrice,
                    titlePrice, titleTax, txtCardPrice, txtDes, txtPayablePrice, txtPrice, txtTax,
                    txtTitle);
        }
        // Reached only through a break, so id still holds the id that failed; getResourceName
        // turns it into the package:type/entry form, for example a name ending in id/txt_tax.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException whose message carries that resource name,
        // so code handling an absent view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
