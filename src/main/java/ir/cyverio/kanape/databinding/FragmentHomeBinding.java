/*
 * Holds typed references to the views of the fragment_home layout, so callers can reach them
 * without repeated lookups. Both inflate overloads create the layout and pass its root to bind. A
 * caller can also pass an existing root to bind directly. bind finds each required child by id,
 * and the private constructor only stores what bind found, so every public field is non-null once
 * a binding exists. The root and linHome are the same LinearLayout.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;
import ir.cyverio.kanape.utils.autoimageslider.SliderView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so a root of any other type throws
   * ClassCastException instead of producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomNavigation;

  @NonNull
  public final LinearLayout cntLayoutSlider;

  @NonNull
  public final AppCompatImageView imgCategory;

  @NonNull
  public final AppCompatImageView imgHome;

  @NonNull
  public final AppCompatImageView imgPodcast;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final SliderView imgSlider;

  /**
   * Not looked up by id: bind stores the root view itself here, so this is the same object as
   * rootView.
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

  private FragmentHomeBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout bottomNavigation, @NonNull final LinearLayout cntLayoutSlider,
      @NonNull final AppCompatImageView imgCategory, @NonNull final AppCompatImageView imgHome,
      @NonNull final AppCompatImageView imgPodcast, @NonNull final AppCompatImageView imgSearch,
      @NonNull final SliderView imgSlider, @NonNull final LinearLayout linHome,
      @NonNull final LinearLayout lytGames, @NonNull final LinearLayout lytHome,
      @NonNull final LinearLayout lytMoviesSeries, @NonNull final LinearLayout lytPodcast,
      @NonNull final RecyclerView recyclerViewMain) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.cntLayoutSlider = cntLayoutSlider;
    this.imgCategory = imgCategory;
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

  /**
   * With a null parent the root's layout_ attributes are not turned into layout params; use the
   * three-argument overload when the container is known.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with true it would return parent instead
    // of the layout root and bind would search the wrong view. Passing parent still lets the
    // root's layout params be built.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching by hand keeps root as the value passed to bind; a true flag needs a non-null
    // parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Keeps the id of the most recent lookup, so after a break it identifies the missing view.
    int id;
    // A failed lookup breaks out of this labeled block, and falling off its end is the only
    // failure path. Lookups run in a fixed order, so when several views are missing only the first
    // one checked is reported.
    missingId: {
      id = R.id.bottomNavigation;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // the view with this id has another type.
      LinearLayout bottomNavigation = (LinearLayout) rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.cntLayoutSlider;
      LinearLayout cntLayoutSlider = (LinearLayout) rootView.findViewById(id);
      if (cntLayoutSlider == null) {
        break missingId;
      }

      id = R.id.imgCategory;
      AppCompatImageView imgCategory = (AppCompatImageView) rootView.findViewById(id);
      if (imgCategory == null) {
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

      // No lookup or null check here; id still holds the slider's id, which is harmless because
      // nothing can break before id is reassigned.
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

      return new FragmentHomeBinding((LinearLayout) rootView, bottomNavigation, cntLayoutSlider,
          imgCategory, imgHome, imgPodcast, imgSearch, imgSlider, linHome, lytGames, lytHome,
          lytMoviesSeries, lytPodcast, recyclerViewMain);
    }
    // Resolves the numeric id to its resource name, so the message names the view rather than
    // printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
