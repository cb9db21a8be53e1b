/*
 * Binds the activity_bookmark layout: a RelativeLayout root with nineteen required child views,
 * among them RelativeLayouts, two RecyclerViews, a ProgressBar, text views and image views. Each
 * inflate overload creates the view tree and passes it to bind, which resolves the nineteen
 * children by ID one after another. The first ID that findViewById cannot resolve ends the search
 * and is reported by name in a NullPointerException. The binding is built only when all nineteen
 * lookups succeed.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

/**
 * Instances come only from bind, whether called directly or through the inflate methods, so every
 * public field refers to a view found in the tree.
 */
public final class ActivityBookmarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnCast;

  @NonNull
  public final RelativeLayout btnMovies;

  @NonNull
  public final RelativeLayout btnSeries;

  @NonNull
  public final AppCompatImageView imgViewBack;

  @NonNull
  public final RelativeLayout myFilmsBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewCast;

  @NonNull
  public final RecyclerView recyclerViewItems;

  @NonNull
  public final RelativeLayout relativeLayoutBook;

  @NonNull
  public final RelativeLayout relativeLayoutCast;

  @NonNull
  public final RelativeLayout relativeLayoutMenu;

  @NonNull
  public final RelativeLayout relativeLayoutMoviesSeries;

  @NonNull
  public final AppCompatTextView textViewCast;

  @NonNull
  public final AppCompatTextView textViewMovies;

  @NonNull
  public final AppCompatTextView textViewNoItem;

  @NonNull
  public final AppCompatTextView textViewSeries;

  @NonNull
  public final ImageView underlineCast;

  @NonNull
  public final ImageView underlineMovie;

  @NonNull
  public final ImageView underlineSerie;

  /**
   * Stores the references as given, without checks, since bind has already confirmed that each one
   * is non-null.
   */
  private ActivityBookmarkBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnCast,
      @NonNull RelativeLayout btnMovies, @NonNull RelativeLayout btnSeries,
      @NonNull AppCompatImageView imgViewBack, @NonNull RelativeLayout myFilmsBack,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewCast,
      @NonNull RecyclerView recyclerViewItems, @NonNull RelativeLayout relativeLayoutBook,
      @NonNull RelativeLayout relativeLayoutCast, @NonNull RelativeLayout relativeLayoutMenu,
      @NonNull RelativeLayout relativeLayoutMoviesSeries, @NonNull AppCompatTextView textViewCast,
      @NonNull AppCompatTextView textViewMovies, @NonNull AppCompatTextView textViewNoItem,
      @NonNull AppCompatTextView textViewSeries, @NonNull ImageView underlineCast,
      @NonNull ImageView underlineMovie, @NonNull ImageView underlineSerie) {
    this.rootView = rootView;
    this.btnCast = btnCast;
    this.btnMovies = btnMovies;
    this.btnSeries = btnSeries;
    this.imgViewBack = imgViewBack;
    this.myFilmsBack = myFilmsBack;
    this.progressBar = progressBar;
    this.recyclerViewCast = recyclerViewCast;
    this.recyclerViewItems = recyclerViewItems;
    this.relativeLayoutBook = relativeLayoutBook;
    this.relativeLayoutCast = relativeLayoutCast;
    this.relativeLayoutMenu = relativeLayoutMenu;
    this.relativeLayoutMoviesSeries = relativeLayoutMoviesSeries;
    this.textViewCast = textViewCast;
    this.textViewMovies = textViewMovies;
    this.textViewNoItem = textViewNoItem;
    this.textViewSeries = textViewSeries;
    this.underlineCast = underlineCast;
    this.underlineMovie = underlineMovie;
    this.underlineSerie = underlineSerie;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView below does the attaching, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookmarkBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the labelled block, it still names the
    // view that failed.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error below.
    missingId: {
      // Lookups run in the order of the field names. If every view is present except
      // underline_serie, eighteen lookups succeed and the nineteenth breaks out.
      id = R.id.btn_cast;
      RelativeLayout btnCast = rootView.findViewById(id);
      if (btnCast == null) {
        break missingId;
      }

      id = R.id.btn_movies;
      RelativeLayout btnMovies = rootView.findViewById(id);
      if (btnMovies == null) {
        break missingId;
      }

      id = R.id.btn_series;
      RelativeLayout btnSeries = rootView.findViewById(id);
      if (btnSeries == null) {
        break missingId;
      }

      id = R.id.imgViewBack;
      AppCompatImageView imgViewBack = rootView.findViewById(id);
      if (imgViewBack == null) {
        break missingId;
      }

      id = R.id.my_films_back;
      RelativeLayout myFilmsBack = rootView.findViewById(id);
      if (myFilmsBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewCast;
      RecyclerView recyclerViewCast = rootView.findViewById(id);
      if (recyclerViewCast == null) {
        break missingId;
      }

      id = R.id.recyclerViewItems;
      RecyclerView recyclerViewItems = rootView.findViewById(id);
      if (recyclerViewItems == null) {
        break missingId;
      }

      id = R.id.relativeLayoutBook;
      RelativeLayout relativeLayoutBook = rootView.findViewById(id);
      if (relativeLayoutBook == null) {
        break missingId;
      }

      id = R.id.relativeLayoutCast;
      RelativeLayout relativeLayoutCast = rootView.findViewById(id);
      if (relativeLayoutCast == null) {
        break missingId;
      }

      id = R.id.relative_layout_menu;
      RelativeLayout relativeLayoutMenu = rootView.findViewById(id);
      if (relativeLayoutMenu == null) {
        break missingId;
      }

      id = R.id.relativeLayoutMoviesSeries;
      RelativeLayout relativeLayoutMoviesSeries = rootView.findViewById(id);
      if (relativeLayoutMoviesSeries == null) {
        break missingId;
      }

      id = R.id.textViewCast;
      AppCompatTextView textViewCast = rootView.findViewById(id);
      if (textViewCast == null) {
        break missingId;
      }

      id = R.id.textViewMovies;
      AppCompatTextView textViewMovies = rootView.findViewById(id);
      if (textViewMovies == null) {
        break missingId;
      }

      id = R.id.textViewNoItem;
      AppCompatTextView textViewNoItem = rootView.findViewById(id);
      if (textViewNoItem == null) {
        break missingId;
      }

      id = R.id.textViewSeries;
      AppCompatTextView textViewSeries = rootView.findViewById(id);
      if (textViewSeries == null) {
        break missingId;
      }

      id = R.id.underline_cast;
      ImageView underlineCast = rootView.findViewById(id);
      if (underlineCast == null) {
        break missingId;
      }

      id = R.id.underline_movie;
      ImageView underlineMovie = rootView.findViewById(id);
      if (underlineMovie == null) {
        break missingId;
      }

      id = R.id.underline_serie;
      ImageView underlineSerie = rootView.findViewById(id);
      if (underlineSerie == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a layout with another root type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityBookmarkBinding((RelativeLayout) rootView, btnCast, btnMovies, btnSeries,
          imgViewBack, myFilmsBack, progressBar, recyclerViewCast, recyclerViewItems,
          relativeLayoutBook, relativeLayoutCast, relativeLayoutMenu, relativeLayoutMoviesSeries,
          textViewCast, textViewMovies, textViewNoItem, textViewSeries, underlineCast, underlineMovie,
          underlineSerie);
    }
    // Reached only after a break; getResourceName turns the numeric ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
