/*
 * Binds the game screen layout, whose root is a LinearLayout rather than a ConstraintLayout, so
 * getRoot returns a LinearLayout. The layout holds a bottom navigation bar of icon and container
 * views, an image slider inside a ConstraintLayout and a main RecyclerView. inflate builds the
 * tree and passes it to bind. bind looks each id up once, stores the typed views in final fields
 * and throws with the name of the first absent id.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;
import ir.cyverio.kanape.utils.autoimageslider.SliderView;

public final class FragmentGameBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind also stores the same object in linHome.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomNavigation;

    @NonNull
    public final ConstraintLayout cntLayoutSlider;

    @NonNull
    public final AppCompatImageView imgGame;

    @NonNull
    public final AppCompatImageView imgHome;

    @NonNull
    public final AppCompatImageView imgPodcast;

    @NonNull
    public final AppCompatImageView imgSearch;

    /**
     * SliderView is an app class, so the view under imgSlider must be that class or a subclass for
     * the cast in bind to pass.
     */
    @NonNull
    public final SliderView imgSlider;

    /**
     * Not looked up by id: bind fills it by casting the root, so linHome and rootView are the same
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout linHome;

    @NonNull
    public final LinearLayout lytGames;

    @NonNull
    public final LinearLayout lytHome;

    @NonNull
    public final LinearLayout lytMoviesSeries;

    @NonNull
    public final LinearLayout lytPodcast;

    @NonNull
    public final RecyclerView recyclerViewMain;

    /**
     * Stores the views as given with no checks of its own; the non-null guarantee comes from bind.
     */
    private FragmentGameBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomNavigation,
            @NonNull ConstraintLayout cntLayoutSlider, @NonNull AppCompatImageView imgGame,
            @NonNull AppCompatImageView imgHome, @NonNull AppCompatImageView imgPodcast,
            @NonNull AppCompatImageView imgSearch, @NonNull SliderView imgSlider,
            @NonNull LinearLayout linHome, @NonNull LinearLayout lytGames,
            @NonNull LinearLayout lytHome, @NonNull LinearLayout lytMoviesSeries,
            @NonNull LinearLayout lytPodcast, @NonNull RecyclerView recyclerViewMain) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.cntLayoutSlider = cntLayoutSlider;
        this.imgGame = imgGame;
        this.imgHome = imgHome;
        this.imgPodcast = imgPodcast;
        this.imgSearch = imgSearch;
        this.imgSlider = imgSlider;
        this.linHome = linHome;
        this.lytGames = lytGames;
        this.lytHome = lytHome;
        this.lytMoviesSeries = lytMoviesSeries;
        this.lytPodcast = lytPodcast;
        this.recyclerViewMain = recyclerViewMain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root receives no container layout params and is attached nowhere; the
        // caller must add getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attaching happens by hand next, so attachToParent true
        // needs a non-null parent, and bind runs only after the root is already in parent.
        View root = inflater.inflate(R.layout.fragment_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one leaves the block with its id.
        int id;
        missingId: {
            // Checks follow field order, so with both bottomNavigation and recyclerViewMain absent
            // the exception names bottomNavigation.
            id = R.id.bottomNavigation;
            LinearLayout bottomNavigation = (LinearLayout) rootView.findViewById(id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.cntLayoutSlider;
            ConstraintLayout cntLayoutSlider = (ConstraintLayout) rootView.findViewById(id);
            if (cntLayoutSlider == null) {
                break missingId;
            }

            id = R.id.imgGame;
            AppCompatImageView imgGame = (AppCompatImageView) rootView.findViewById(id);
            if (imgGame == null) {
                break missingId;
            }

            id = R.id.imgHome;
            AppCompatImageView imgHome = (AppCompatImageView) rootView.findViewById(id);
            if (imgHome == null) {
                break missingId;
            }

            id = R.id.imgPodcast;
            AppCompatImageView imgPodcast = (AppCompatImageView) rootView.findViewById(id);
            if (imgPodcast == null) {
                break missingId;
            }

            id = R.id.imgSearch;
            AppCompatImageView imgSearch = (AppCompatImageView) rootView.findViewById(id);
            if (imgSearch == null) {
                break missingId;
            }

            id = R.id.imgSlider;
            SliderView imgSlider = (SliderView) rootView.findViewById(id);
            if (imgSlider == null) {
                break missingId;
            }

            // The root is cast here, after seven lookups pass, so a root that is not a
            // LinearLayout throws ClassCastException before lytGames is checked.
            LinearLayout linHome = (LinearLayout) rootView;

            id = R.id.lytGames;
            LinearLayout lytGames = (LinearLayout) rootView.findViewById(id);
            if (lytGames == null) {
                break missingId;
            }

            id = R.id.lytHome;
            LinearLayout lytHome = (LinearLayout) rootView.findViewById(id);
            if (lytHome == null) {
                break missingId;
            }

            id = R.id.lytMoviesSeries;
            LinearLayout lytMoviesSeries = (LinearLayout) rootView.findViewById(id);
            if (lytMoviesSeries == null) {
                break missingId;
            }

            id = R.id.lytPodcast;
            LinearLayout lytPodcast = (LinearLayout) rootView.findViewById(id);
            if (lytPodcast == null) {
                break missingId;
            }

            id = R.id.recyclerViewMain;
            RecyclerView recyclerViewMain = (RecyclerView) rootView.findViewById(id);
            if (recyclerViewMain == null) {
                break missingId;
            }

            // Reached only if no lookup broke out of the block, so every argument is non-null.
            return new FragmentGameBinding((LinearLayout) rootView, bottomNavigation,
                    cntLayoutSlider, imgGame, imgHome, imgPodcast, imgSearch, imgSlider, linHome,
                    lytGames, lytHome, lytMoviesSeries, lytPodcast, recyclerViewMain);
        }
        // Only a break reaches this line, with id holding the failed id; getResourceName turns it
        // into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
