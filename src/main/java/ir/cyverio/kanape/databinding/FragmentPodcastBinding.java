/*
 * Binds the podcast screen layout. inflate builds R.layout.fragment_podcast and hands the tree to
 * bind. bind fetches thirteen child views by id, takes linHome from the root itself, and returns a
 * binding only when every lookup succeeds. If a lookup fails, bind throws a NullPointerException
 * that names that id. The root object ends up in the result twice, once as rootView and once as
 * linHome.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;
import ir.cyverio.kanape.utils.autoimageslider.SliderView;

public final class FragmentPodcastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomNavigation;

  @NonNull
  public final ConstraintLayout cntLayoutSlider;

  @NonNull
  public final AppCompatImageView imgGame;

  @NonNull
  public final AppCompatImageView imgHome;

  @NonNull
  public final AppCompatImageView imgMoviesSeries;

  @NonNull
  public final AppCompatImageView imgPodcast;

  /**
   * Typed as the app's SliderView, so bind's assignment throws a ClassCastException, not a null
   * result, if imgSlider names a view of another class.
   */
  @NonNull
  public final SliderView imgSlider;

  /**
   * Holds the same object as the private rootView, so getRoot() and linHome reach the same view.
   */
  @NonNull
  public final RelativeLayout linHome;

  @NonNull
  public final LinearLayout lytGames;

  @NonNull
  public final LinearLayout lytHome;

  @NonNull
  public final LinearLayout lytMoviesSeries;

  @NonNull
  public final LinearLayout lytPodcast;

  @NonNull
  public final NestedScrollView nst;

  @NonNull
  public final RecyclerView recyclerViewMain;

  /**
   * Private; only bind calls it, and it passes the layout root as both rootView and linHome.
   */
  private FragmentPodcastBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomNavigation, @NonNull ConstraintLayout cntLayoutSlider,
      @NonNull AppCompatImageView imgGame, @NonNull AppCompatImageView imgHome,
      @NonNull AppCompatImageView imgMoviesSeries, @NonNull AppCompatImageView imgPodcast,
      @NonNull SliderView imgSlider, @NonNull RelativeLayout linHome,
      @NonNull LinearLayout lytGames, @NonNull LinearLayout lytHome,
      @NonNull LinearLayout lytMoviesSeries, @NonNull LinearLayout lytPodcast,
      @NonNull NestedScrollView nst, @NonNull RecyclerView recyclerViewMain) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.cntLayoutSlider = cntLayoutSlider;
    this.imgGame = imgGame;
    this.imgHome = imgHome;
    this.imgMoviesSeries = imgMoviesSeries;
    this.imgPodcast = imgPodcast;
    this.imgSlider = imgSlider;
    this.linHome = linHome;
    this.lytGames = lytGames;
    this.lytHome = lytHome;
    this.lytMoviesSeries = lytMoviesSeries;
    this.lytPodcast = lytPodcast;
    this.nst = nst;
    this.recyclerViewMain = recyclerViewMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root as RelativeLayout, the type that bind's cast requires.
    return rootView;
  }

  @NonNull
  public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from its layout_* attributes and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to generate layout params; attaching happens separately below, so bind
    // receives the layout root, not parent.
    View root = inflater.inflate(R.layout.fragment_podcast, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below. Each assignment casts to the declared field type and throws a
   * ClassCastException if the id belongs to a view of a different class.
   */
  @NonNull
  public static FragmentPodcastBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomNavigation;
      LinearLayout bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.cntLayoutSlider;
      ConstraintLayout cntLayoutSlider = rootView.findViewById(id);
      if (cntLayoutSlider == null) {
        break missingId;
      }

      id = R.id.imgGame;
      AppCompatImageView imgGame = rootView.findViewById(id);
      if (imgGame == null) {
        break missingId;
      }

      id = R.id.imgHome;
      AppCompatImageView imgHome = rootView.findViewById(id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.imgMoviesSeries;
      AppCompatImageView imgMoviesSeries = rootView.findViewById(id);
      if (imgMoviesSeries == null) {
        break missingId;
      }

      id = R.id.imgPodcast;
      AppCompatImageView imgPodcast = rootView.findViewById(id);
      if (imgPodcast == null) {
        break missingId;
      }

      id = R.id.imgSlider;
      SliderView imgSlider = rootView.findViewById(id);
      if (imgSlider == null) {
        break missingId;
      }

      // linHome is the layout root itself, cast rather than looked up. It has no null check and
      // can never be the id reported as missing, but this cast fails if the root is not a
      // RelativeLayout.
      RelativeLayout linHome = (RelativeLayout) rootView;

      id = R.id.lytGames;
      LinearLayout lytGames = rootView.findViewById(id);
      if (lytGames == null) {
        break missingId;
      }

      id = R.id.lytHome;
      LinearLayout lytHome = rootView.findViewById(id);
      if (lytHome == null) {
        break missingId;
      }

      id = R.id.lytMoviesSeries;
      LinearLayout lytMoviesSeries = rootView.findViewById(id);
      if (lytMoviesSeries == null) {
        break missingId;
      }

      id = R.id.lytPodcast;
      LinearLayout lytPodcast = rootView.findViewById(id);
      if (lytPodcast == null) {
        break missingId;
      }

      // If nst and recyclerViewMain are both missing, the break here reports nst, because
      // recyclerViewMain is never looked up.
      id = R.id.nst;
      NestedScrollView nst = rootView.findViewById(id);
      if (nst == null) {
        break missingId;
      }

      id = R.id.recyclerViewMain;
      RecyclerView recyclerViewMain = rootView.findViewById(id);
      if (recyclerViewMain == null) {
        break missingId;
      }

      return new FragmentPodcastBinding((RelativeLayout) rootView, bottomNavigation,
          cntLayoutSlider, imgGame, imgHome, imgMoviesSeries, imgPodcast, imgSlider, linHome,
          lytGames, lytHome, lytMoviesSeries, lytPodcast, nst, recyclerViewMain);
    }
    // getResourceName gives the full name for the message, such as "ir.cyverio.kanape:id/lytHome"
    // rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
