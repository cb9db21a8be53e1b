/*
 * Binds the activity_main layout, a DrawerLayout root with eight child views, into one object with
 * a public field per view. Both inflate overloads create the view tree and pass it to bind, and
 * bind can also wrap a tree built elsewhere. bind fills the fields in a fixed lookup order and
 * returns only when every view is found, so no field is null on a returned instance.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;
import ir.cyverio.kanape.utils.CircleImageView;

public final class ActivityMainBinding implements ViewBinding {
    private final DrawerLayout rootView;

    /**
     * Refers to the same DrawerLayout as rootView, because bind sets both from its argument; code
     * may use either one.
     */
    public final DrawerLayout drawerLayout;

    public final FrameLayout framLayout;

    public final AppCompatImageView icNotification;

    /**
     * Typed as the project's CircleImageView, so the view at img_avatar must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    public final CircleImageView imgAvatar;

    public final AppCompatImageView imgMenu;

    public final LinearLayout layoutSearch;

    public final LinearLayout lytMenu;

    /**
     * Holds only the container view; any fragment inside it is not reached through this binding.
     */
    public final FragmentContainerView navHostFragment;

    public final AppCompatTextView txtLoginUser;

    private ActivityMainBinding(DrawerLayout rootView, DrawerLayout drawerLayout,
            FrameLayout framLayout, AppCompatImageView icNotification,
            CircleImageView imgAvatar, AppCompatImageView imgMenu, LinearLayout layoutSearch,
            LinearLayout lytMenu, FragmentContainerView navHostFragment,
            AppCompatTextView txtLoginUser) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.framLayout = framLayout;
        this.icNotification = icNotification;
        this.imgAvatar = imgAvatar;
        this.imgMenu = imgMenu;
        this.layoutSearch = layoutSearch;
        this.lytMenu = lytMenu;
        this.navHostFragment = navHostFragment;
        this.txtLoginUser = txtLoginUser;
    }

    @Override
    @androidx.annotation.NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent for its layout parameters but attaches only on request, so a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityMainBinding bind(@androidx.annotation.NonNull View rootView) {
        // The first missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a DrawerLayout fails with
            // ClassCastException rather than with a missing-view error.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.framLayout;
            // findViewById searches the root and all its descendants, so each id may sit at any
            // depth, and a repeated id yields the first match in that search.
            FrameLayout framLayout = rootView.findViewById(id);
            if (framLayout == null) {
                break missingId;
            }

            id = R.id.ic_notification;
            AppCompatImageView icNotification = rootView.findViewById(id);
            if (icNotification == null) {
                break missingId;
            }

            id = R.id.img_avatar;
            CircleImageView imgAvatar = rootView.findViewById(id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.img_menu;
            AppCompatImageView imgMenu = rootView.findViewById(id);
            if (imgMenu == null) {
                break missingId;
            }

            id = R.id.layout_search;
            LinearLayout layoutSearch = rootView.findViewById(id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.lyt_menu;
            LinearLayout lytMenu = rootView.findViewById(id);
            if (lytMenu == null) {
                break missingId;
            }

            id = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = rootView.findViewById(id);
            if (navHostFragment == null) {
                break missingId;
            }

            id = R.id.txt_login_user;
            AppCompatTextView txtLoginUser = rootView.findViewById(id);
            if (txtLoginUser == null) {
                break missingId;
            }

            // rootView is cast again here and passed next to drawerLayout, so the rootView and
            // drawerLayout fields end up holding the same instance.
            return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, framLayout,
                    icNotification, imgAvatar, imgMenu, layoutSearch, lytMenu, navHostFragment,
                    txtLoginUser);
        }
        // Example message: "ir.cyverio.kanape:id/img_menu" when img_menu was the first miss.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
