/*
 * Binds the search screen layout R.layout.fragment_search to twenty-two typed child references
 * plus its ConstraintLayout root. inflate creates the view tree and calls bind. bind looks up each
 * child by id in field order and either returns a binding with every field filled or throws a
 * NullPointerException naming the first id it cannot find. The layout ids mix camelCase
 * (edtSearch) and snake_case (ic_notification, lyt_sort_type), while every field is camelCase. A
 * rename in the layout must therefore be matched in the R.id used here.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;
import ir.cyverio.kanape.utils.CircleImageView;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomNavigation and the four lyt navigation fields share names with fields in
   * FragmentPodcastBinding, but each binding looks them up in its own inflated tree, so the
   * objects are distinct.
   */
  @NonNull
  public final LinearLayout bottomNavigation;

  @NonNull
  public final LinearLayout cntSearch;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final AppCompatImageView icNotification;

  @NonNull
  public final AppCompatImageView icSortType;

  /**
   * The lookup casts to the app's CircleImageView and throws a ClassCastException if imgAvatar
   * refers to a view of a different class.
   */
  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgCategory;

  @NonNull
  public final AppCompatImageView imgHome;

  @NonNull
  public final AppCompatImageView imgMenu;

  @NonNull
  public final AppCompatImageView imgPodcast;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout lytGames;

  @NonNull
  public final LinearLayout lytHome;

  @NonNull
  public final LinearLayout lytMoviesSeries;

  @NonNull
  public final LinearLayout lytPodcast;

  /**
   * lytSortType is a ConstraintLayout child, separate from the ConstraintLayout root, found under
   * lyt_sort_type.
   */
  @NonNull
  public final ConstraintLayout lytSortType;

  /**
   * Visibility has no effect on findViewById, so this ProgressBar satisfies bind's check even when
   * the layout hides it.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final AppCompatTextView txtLoginUser;

  @NonNull
  public final AppCompatTextView txtNoItem;

  @NonNull
  public final AppCompatTextView txtSortType;

  /**
   * Private, taking the root plus twenty-two children in field order; only bind calls it.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomNavigation, @NonNull LinearLayout cntSearch,
      @NonNull AppCompatEditText edtSearch, @NonNull AppCompatImageView icNotification,
      @NonNull AppCompatImageView icSortType, @NonNull CircleImageView imgAvatar,
      @NonNull AppCompatImageView imgCategory, @NonNull AppCompatImageView imgHome,
      @NonNull AppCompatImageView imgMenu, @NonNull AppCompatImageView imgPodcast,
      @NonNull AppCompatImageView imgSearch, @NonNull LinearLayout layoutSearch,
      @NonNull LinearLayout lytGames, @NonNull LinearLayout lytHome,
      @NonNull LinearLayout lytMoviesSeries, @NonNull LinearLayout lytPodcast,
      @NonNull ConstraintLayout lytSortType, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewSearch, @NonNull AppCompatTextView txtLoginUser,
      @NonNull AppCompatTextView txtNoItem, @NonNull AppCompatTextView txtSortType) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.cntSearch = cntSearch;
    this.edtSearch = edtSearch;
    this.icNotification = icNotification;
    this.icSortType = icSortType;
    this.imgAvatar = imgAvatar;
    this.imgCategory = imgCategory;
    this.imgHome = imgHome;
    this.imgMenu = imgMenu;
    this.imgPodcast = imgPodcast;
    this.imgSearch = imgSearch;
    this.layoutSearch = layoutSearch;
    this.lytGames = lytGames;
    this.lytHome = lytHome;
    this.lytMoviesSeries = lytMoviesSeries;
    this.lytPodcast = lytPodcast;
    this.lytSortType = lytSortType;
    this.progressBar = progressBar;
    this.recyclerViewSearch = recyclerViewSearch;
    this.txtLoginUser = txtLoginUser;
    this.txtNoItem = txtNoItem;
    this.txtSortType = txtSortType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no generated layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent,
    // while the returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before calling findViewById, so when a check breaks out, id still holds
   * the key that failed. For example, a layout lacking both progressBar and txtNoItem reports
   * progressBar.
   */
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomNavigation;
      LinearLayout bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.cntSearch;
      LinearLayout cntSearch = rootView.findViewById(id);
      if (cntSearch == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      AppCompatEditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      // The snake_case id ic_notification fills the camelCase field icNotification, and
      // ic_sort_type and lyt_sort_type below follow the same pattern.
      id = R.id.ic_notification;
      AppCompatImageView icNotification = rootView.findViewById(id);
      if (icNotification == null) {
        break missingId;
      }

      id = R.id.ic_sort_type;
      AppCompatImageView icSortType = rootView.findViewById(id);
      if (icSortType == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgCategory;
      AppCompatImageView imgCategory = rootView.findViewById(id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.imgHome;
      AppCompatImageView imgHome = rootView.findViewById(id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.imgMenu;
      AppCompatImageView imgMenu = rootView.findViewById(id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.imgPodcast;
      AppCompatImageView imgPodcast = rootView.findViewById(id);
      if (imgPodcast == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      AppCompatImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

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

      id = R.id.lyt_sort_type;
      ConstraintLayout lytSortType = rootView.findViewById(id);
      if (lytSortType == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearch;
      RecyclerView recyclerViewSearch = rootView.findViewById(id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.txtLoginUser;
      AppCompatTextView txtLoginUser = rootView.findViewById(id);
      if (txtLoginUser == null) {
        break missingId;
      }

      id = R.id.txtNoItem;
      AppCompatTextView txtNoItem = rootView.findViewById(id);
      if (txtNoItem == null) {
        break missingId;
      }

      // txtSortType is the last check, so reaching the constructor means all twenty-two fields are
      // non-null.
      id = R.id.txtSortType;
      AppCompatTextView txtSortType = rootView.findViewById(id);
      if (txtSortType == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after all lookups, so a wrong root type shows up as a
      // ClassCastException only once every child has been found.
      return new FragmentSearchBinding((ConstraintLayout) rootView, bottomNavigation, cntSearch,
          edtSearch, icNotification, icSortType, imgAvatar, imgCategory, imgHome, imgMenu,
          imgPodcast, imgSearch, layoutSearch, lytGames, lytHome, lytMoviesSeries, lytPodcast,
          lytSortType, progressBar, recyclerViewSearch, txtLoginUser, txtNoItem, txtSortType);
    }
    // Builds the message from the resource name, for example "ir.cyverio.kanape:id/txtNoItem", so the
    // failure points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
