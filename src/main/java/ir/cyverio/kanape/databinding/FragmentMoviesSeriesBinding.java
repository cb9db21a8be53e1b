/*
 * Holds typed references to the views of the fragment_movies_series layout, so fragment code can
 * use them without repeated lookups. Both inflate overloads build the layout and route its root
 * through bind, which finds each required child by id. The private constructor only stores what
 * bind found, so every field is non-null in any binding that exists. Here cntLayoutSlider is a
 * ConstraintLayout, unlike in the home binding, and linHome is again the root view rather than a
 * child.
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

public final class FragmentMoviesSeriesBinding implements ViewBinding {
  /**
   * Returned by getRoot; any root that is not a LinearLayout makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomNavigation;

  /**
   * bind casts the view with this id to ConstraintLayout, so the layout must declare it as one, or
   * binding fails.
   */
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

  @NonNull
  public final SliderView imgSlider;

  /**
   * Not found by id: bind assigns the root itself, so this and rootView are one object.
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

  private FragmentMoviesSeriesBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout bottomNavigation,
      @NonNull final ConstraintLayout cntLayoutSlider, @NonNull final AppCompatImageView imgGame,
      @NonNull final AppCompatImageView imgHome, @NonNull final AppCompatImageView imgMoviesSeries,
      @NonNull final AppCompatImageView imgPodcast, @NonNull final SliderView imgSlider,
      @NonNull final LinearLayout linHome, @NonNull final LinearLayout lytGames,
      @NonNull final LinearLayout lytHome, @NonNull final LinearLayout lytMoviesSeries,
      @NonNull final LinearLayout lytPodcast, @NonNull final RecyclerView recyclerViewMain) {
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
    this.recyclerViewMain = recyclerViewMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoviesSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the root's layout_ attributes, since there is no container to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoviesSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed on purpose: with true the inflater returns parent, and bind would look for
    // these ids under the container instead of the new layout.
    View root = inflater.inflate(R.layout.fragment_movies_series, parent, false);
    // The root is added by hand so that the layout root, not the parent, is bound. A true flag
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoviesSeriesBinding bind(@NonNull View rootView) {
    // Records the id of each lookup just before it runs; on failure it still holds the one that
    // came back null.
    int id;
    // Any missing view breaks out of this block to the throw below; reaching the return inside it
    // means every lookup succeeded. Because checks follow the order written, a layout missing both
    // imgGame and recyclerViewMain reports only imgGame.
    missingId: {
      id = R.id.bottomNavigation;
      // findViewById checks rootView and all its descendants. A view with this id but a different
      // class causes ClassCastException instead of a null.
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

      id = R.id.imgMoviesSeries;
      AppCompatImageView imgMoviesSeries = (AppCompatImageView) rootView.findViewById(id);
      if (imgMoviesSeries == null) {
        break missingId;
      }

      id = R.id.imgPodcast;
      AppCompatImageView imgPodcast = (AppCompatImageView) rootView.findViewById(id);
      if (imgPodcast == null) {
        break missingId;
      }

      id = R.id.imgSlider;
      SliderView imgSlider = (SliderView) rootView.findViewById(id);
      if (imgSlider == null) {
        break missingId;
      }

      // No lookup or null check; the cast fails with ClassCastException if the root is not a
      // LinearLayout.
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

      return new FragmentMoviesSeriesBinding((LinearLayout) rootView, bottomNavigation,
          cntLayoutSlider, imgGame, imgHome, imgMoviesSeries, imgPodcast, imgSlider, linHome,
          lytGames, lytHome, lytMoviesSeries, lytPodcast, recyclerViewMain);
    }
    // Converts the int id kept in id to its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
