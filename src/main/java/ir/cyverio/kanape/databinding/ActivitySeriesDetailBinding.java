/*
 * Gives typed, non-null references to the views of the activity_series_detail layout, whose root
 * is a NestedScrollView. inflate builds the view tree from that layout, optionally attaches it to
 * a parent, and passes it to bind. bind looks up each required child by ID in a fixed order and
 * hands the results to the private constructor. An instance therefore exists only when every
 * lookup found its view; the first lookup that returns null ends bind with a NullPointerException
 * naming that ID. The view with the toolbar ID is wrapped in its own ToolbarLayoutBinding rather
 * than stored as a plain view.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import ir.cyverio.kanape.R;

/**
 * Instances are immutable holders: every field is final and assigned once, and no method changes
 * which view a field refers to.
 */
public final class ActivitySeriesDetailBinding implements ViewBinding {
    /**
     * Backs getRoot; bind passes the same cast root for this and for the public root field, so the
     * two always refer to one NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * A text view, not a button type, because bind looks it up as an AppCompatTextView; no click
     * handling is set here.
     */
    @NonNull
    public final AppCompatTextView btnState;

    @NonNull
    public final FragmentContainerView commentsFragment;

    @NonNull
    public final LinearLayout constraintShare;

    @NonNull
    public final ConstraintLayout coordinateLayoutParent;

    @NonNull
    public final AppCompatImageView icBookmark;

    @NonNull
    public final AppCompatImageView icComment;

    @NonNull
    public final AppCompatImageView icDislike;

    @NonNull
    public final AppCompatImageView icLike;

    @NonNull
    public final AppCompatImageView icShare;

    @NonNull
    public final AppCompatImageView imgCoverSeries;

    @NonNull
    public final LinearLayout layoutAge;

    @NonNull
    public final LinearLayout layoutAwards;

    @NonNull
    public final LinearLayout layoutChoseSeason;

    /**
     * Typed as a text view despite its layout-style name, because the view under
     * layout_coming_soon is looked up as an AppCompatTextView.
     */
    @NonNull
    public final AppCompatTextView layoutComingSoon;

    @NonNull
    public final LinearLayout layoutCountry;

    @NonNull
    public final LinearLayout layoutImdb;

    @NonNull
    public final LinearLayout layoutLanguage;

    /**
     * A FrameLayout, unlike most other layout_ fields here, which are LinearLayouts.
     */
    @NonNull
    public final FrameLayout layoutLike;

    @NonNull
    public final LinearLayout layoutMovieInfo;

    @NonNull
    public final ConstraintLayout layoutSeason;

    @NonNull
    public final LinearLayout layoutSeeAllEpisodes;

    @NonNull
    public final LinearLayout layoutTime;

    @NonNull
    public final LinearLayout layoutYear;

    /**
     * The four RecyclerView fields are only located by bind; no adapters or layout managers are
     * set in this class.
     */
    @NonNull
    public final RecyclerView recyclerViewCast;

    @NonNull
    public final RecyclerView recyclerViewGenres;

    @NonNull
    public final RecyclerView recyclerViewRecommend;

    @NonNull
    public final RecyclerView recyclerViewSeriesEpisodes;

    /**
     * Unlike the other view fields, this one is not found by ID; it is the top view itself, cast
     * in bind.
     */
    @NonNull
    public final NestedScrollView root;

    /**
     * Held as a ViewPager, the type it is looked up as, whatever its name suggests.
     */
    @NonNull
    public final ViewPager separatedLine;

    /**
     * A nested binding built from the view with the toolbar ID, so the toolbar's own children are
     * reached through this object instead of through fields here.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @NonNull
    public final AppCompatTextView txtAge;

    @NonNull
    public final AppCompatTextView txtCast;

    @NonNull
    public final AppCompatTextView txtCommentFragment;

    @NonNull
    public final AppCompatTextView txtCountry;

    @NonNull
    public final AppCompatTextView txtDes;

    @NonNull
    public final AppCompatTextView txtDesMore;

    @NonNull
    public final AppCompatTextView txtDislikeCount;

    @NonNull
    public final AppCompatTextView txtImdb;

    @NonNull
    public final AppCompatTextView txtLanguage;

    @NonNull
    public final AppCompatTextView txtLikeCount;

    @NonNull
    public final AppCompatTextView txtName;

    @NonNull
    public final AppCompatTextView txtNameEn;

    @NonNull
    public final AppCompatTextView txtNameFa;

    @NonNull
    public final AppCompatTextView txtRecommend;

    @NonNull
    public final AppCompatTextView txtSeason;

    @NonNull
    public final AppCompatTextView txtTime;

    @NonNull
    public final AppCompatTextView txtYear;

    /**
     * Private so that the only way in is bind, which passes each argument only after its lookup
     * returned non-null; the constructor itself checks nothing.
     */
    private ActivitySeriesDetailBinding(@NonNull NestedScrollView rootView,
            @NonNull AppCompatTextView btnState, @NonNull FragmentContainerView commentsFragment,
            @NonNull LinearLayout constraintShare, @NonNull ConstraintLayout coordinateLayoutParent,
            @NonNull AppCompatImageView icBookmark, @NonNull AppCompatImageView icComment,
            @NonNull AppCompatImageView icDislike, @NonNull AppCompatImageView icLike,
            @NonNull AppCompatImageView icShare, @NonNull AppCompatImageView imgCoverSeries,
            @NonNull LinearLayout layoutAge, @NonNull LinearLayout layoutAwards,
            @NonNull LinearLayout layoutChoseSeason, @NonNull AppCompatTextView layoutComingSoon,
            @NonNull LinearLayout layoutCountry, @NonNull LinearLayout layoutImdb,
            @NonNull LinearLayout layoutLanguage, @NonNull FrameLayout layoutLike,
            @NonNull LinearLayout layoutMovieInfo, @NonNull ConstraintLayout layoutSeason,
            @NonNull LinearLayout layoutSeeAllEpisodes, @NonNull LinearLayout layoutTime,
            @NonNull LinearLayout layoutYear, @NonNull RecyclerView recyclerViewCast,
            @NonNull RecyclerView recyclerViewGenres, @NonNull RecyclerView recyclerViewRecommend,
            @NonNull RecyclerView recyclerViewSeriesEpisodes, @NonNull NestedScrollView root,
            @NonNull ViewPager separatedLine, @NonNull ToolbarLayoutBinding toolbar,
            @NonNull AppCompatTextView txtAge, @NonNull AppCompatTextView txtCast,
            @NonNull AppCompatTextView txtCommentFragment, @NonNull AppCompatTextView txtCountry,
            @NonNull AppCompatTextView txtDes, @NonNull AppCompatTextView txtDesMore,
            @NonNull AppCompatTextView txtDislikeCount, @NonNull AppCompatTextView txtImdb,
            @NonNull AppCompatTextView txtLanguage, @NonNull AppCompatTextView txtLikeCount,
            @NonNull AppCompatTextView txtName, @NonNull AppCompatTextView txtNameEn,
            @NonNull AppCompatTextView txtNameFa, @NonNull AppCompatTextView txtRecommend,
            @NonNull AppCompatTextView txtSeason, @NonNull AppCompatTextView txtTime,
            @NonNull AppCompatTextView txtYear) {
        // Plain stores; the order of assignment has no effect because nothing in the constructor
        // reads the fields.
        this.rootView = rootView;
        this.btnState = btnState;
        this.commentsFragment = commentsFragment;
        this.constraintShare = constraintShare;
        this.coordinateLayoutParent = coordinateLayoutParent;
        this.icBookmark = icBookmark;
        this.icComment = icComment;
        this.icDislike = icDislike;
        this.icLike = icLike;
        this.icShare = icShare;
        this.imgCoverSeries = imgCoverSeries;
        this.layoutAge = layoutAge;
        this.layoutAwards = layoutAwards;
        this.layoutChoseSeason = layoutChoseSeason;
        this.layoutComingSoon = layoutComingSoon;
        this.layoutCountry = layoutCountry;
        this.layoutImdb = layoutImdb;
        this.layoutLanguage = layoutLanguage;
        this.layoutLike = layoutLike;
        this.layoutMovieInfo = layoutMovieInfo;
        this.layoutSeason = layoutSeason;
        this.layoutSeeAllEpisodes = layoutSeeAllEpisodes;
        this.layoutTime = layoutTime;
        this.layoutYear = layoutYear;
        this.recyclerViewCast = recyclerViewCast;
        this.recyclerViewGenres = recyclerViewGenres;
        this.recyclerViewRecommend = recyclerViewRecommend;
        this.recyclerViewSeriesEpisodes = recyclerViewSeriesEpisodes;
        this.root = root;
        this.separatedLine = separatedLine;
        this.toolbar = toolbar;
        this.txtAge = txtAge;
        this.txtCast = txtCast;
        this.txtCommentFragment = txtCommentFragment;
        this.txtCountry = txtCountry;
        this.txtDes = txtDes;
        this.txtDesMore = txtDesMore;
        this.txtDislikeCount = txtDislikeCount;
        this.txtImdb = txtImdb;
        this.txtLanguage = txtLanguage;
        this.txtLikeCount = txtLikeCount;
        this.txtName = txtName;
        this.txtNameEn = txtNameEn;
        this.txtNameFa = txtNameFa;
        this.txtRecommend = txtRecommend;
        this.txtSeason = txtSeason;
        this.txtTime = txtTime;
        this.txtYear = txtYear;
    }

    /**
     * Returns rootView, the top of the inflated tree; each public view field is this view or one
     * of its descendants, since they were all found by searching from it.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent, so the root gets no container layout
     * params and stays detached until the caller adds it.
     */
    @NonNull
    public static ActivitySeriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySeriesDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the inflater use parent only to build layout
        // params for the root; the addView below then attaches it once.
        View root = inflater.inflate(R.layout.activity_series_detail, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView is called on
        // null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the exception is thrown while the
        // root is already inside parent.
        return bind(root);
    }

    /**
     * Also usable on a tree inflated some other way, as long as it contains every required ID and
     * its root is a NestedScrollView; otherwise the casts below throw ClassCastException.
     */
    @NonNull
    public static ActivitySeriesDetailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported by name.
        int id;
        // A break leaves this labelled block and falls through to the throw after it; the return
        // at its end is the only way out when all lookups succeed.
        missingId: {
            // Lookup order decides the error: if btn_state and txt_year are both absent, id still
            // holds btn_state at the first break and the later lookups never run.
            id = R.id.btn_state;
            // findViewById returns rootView itself or the first matching descendant, so with a
            // duplicate ID in the tree only one of those views is bound.
            AppCompatTextView btnState = rootView.findViewById(R.id.btn_state);
            if (btnState == null) {
                break missingId;
            }

            id = R.id.comments_fragment;
            // Only the container view is found; the fragment hosted inside it is not looked up or
            // touched by bind.
            FragmentContainerView commentsFragment = rootView.findViewById(R.id.comments_fragment);
            if (commentsFragment == null) {
                break missingId;
            }

            id = R.id.constraint_share;
            LinearLayout constraintShare = rootView.findViewById(R.id.constraint_share);
            if (constraintShare == null) {
                break missingId;
            }

            id = R.id.coordinate_layout_parent;
            ConstraintLayout coordinateLayoutParent = rootView.findViewById(R.id.coordinate_layout_parent);
            if (coordinateLayoutParent == null) {
                break missingId;
            }

            id = R.id.ic_bookmark;
            AppCompatImageView icBookmark = rootView.findViewById(R.id.ic_bookmark);
            if (icBookmark == null) {
                break missingId;
            }

            id = R.id.ic_comment;
            AppCompatImageView icComment = rootView.findViewById(R.id.ic_comment);
            if (icComment == null) {
                break missingId;
            }

            id = R.id.ic_dislike;
            AppCompatImageView icDislike = rootView.findViewById(R.id.ic_dislike);
            if (icDislike == null) {
                break missingId;
            }

            id = R.id.ic_like;
            AppCompatImageView icLike = rootView.findViewById(R.id.ic_like);
            if (icLike == null) {
                break missingId;
            }

            id = R.id.ic_share;
            AppCompatImageView icShare = rootView.findViewById(R.id.ic_share);
            if (icShare == null) {
                break missingId;
            }

            id = R.id.img_cover_series;
            AppCompatImageView imgCoverSeries = rootView.findViewById(R.id.img_cover_series);
            if (imgCoverSeries == null) {
                break missingId;
            }

            id = R.id.layout_age;
            LinearLayout layoutAge = rootView.findViewById(R.id.layout_age);
            if (layoutAge == null) {
                break missingId;
            }

            id = R.id.layout_awards;
            LinearLayout layoutAwards = rootView.findViewById(R.id.layout_awards);
            if (layoutAwards == null) {
                break missingId;
            }

            id = R.id.layout_chose_season;
            LinearLayout layoutChoseSeason = rootView.findViewById(R.id.layout_chose_season);
            if (layoutChoseSeason == null) {
                break missingId;
            }

            id = R.id.layout_coming_soon;
            // The generic findViewById casts to the assigned type, so a view with this ID that is
            // not an AppCompatTextView throws ClassCastException here instead of reaching the
            // missing-ID message.
            AppCompatTextView layoutComingSoon = rootView.findViewById(R.id.layout_coming_soon);
            if (layoutComingSoon == null) {
                break missingId;
            }

            id = R.id.layout_country;
            LinearLayout layoutCountry = rootView.findViewById(R.id.layout_country);
            if (layoutCountry == null) {
                break missingId;
            }

            id = R.id.layout_imdb;
            LinearLayout layoutImdb = rootView.findViewById(R.id.layout_imdb);
            if (layoutImdb == null) {
                break missingId;
            }

            id = R.id.layout_language;
            LinearLayout layoutLanguage = rootView.findViewById(R.id.layout_language);
            if (layoutLanguage == null) {
                break missingId;
            }

            id = R.id.layout_like;
            FrameLayout layoutLike = rootView.findViewById(R.id.layout_like);
            if (layoutLike == null) {
                break missingId;
            }

            id = R.id.layout_movie_info;
            LinearLayout layoutMovieInfo = rootView.findViewById(R.id.layout_movie_info);
            if (layoutMovieInfo == null) {
                break missingId;
            }

            id = R.id.layout_season;
            // layout_season is typed as a ConstraintLayout while most neighbouring layout_ views
            // are LinearLayouts, so changing that view's type in the layout means changing this
            // declaration too.
            ConstraintLayout layoutSeason = rootView.findViewById(R.id.layout_season);
            if (layoutSeason == null) {
                break missingId;
            }

            id = R.id.layout_see_all_episodes;
            LinearLayout layoutSeeAllEpisodes = rootView.findViewById(R.id.layout_see_all_episodes);
            if (layoutSeeAllEpisodes == null) {
                break missingId;
            }

            id = R.id.layout_time;
            LinearLayout layoutTime = rootView.findViewById(R.id.layout_time);
            if (layoutTime == null) {
                break missingId;
            }

            id = R.id.layout_year;
            LinearLayout layoutYear = rootView.findViewById(R.id.layout_year);
            if (layoutYear == null) {
                break missingId;
            }

            id = R.id.recycler_view_cast;
            RecyclerView recyclerViewCast = rootView.findViewById(R.id.recycler_view_cast);
            if (recyclerViewCast == null) {
                break missingId;
            }

            id = R.id.recycler_view_genres;
            RecyclerView recyclerViewGenres = rootView.findViewById(R.id.recycler_view_genres);
            if (recyclerViewGenres == null) {
                break missingId;
            }

            id = R.id.recycler_view_recommend;
            RecyclerView recyclerViewRecommend = rootView.findViewById(R.id.recycler_view_recommend);
            if (recyclerViewRecommend == null) {
                break missingId;
            }

            id = R.id.recycler_view_series_episodes;
            RecyclerView recyclerViewSeriesEpisodes = rootView.findViewById(R.id.recycler_view_series_episodes);
            if (recyclerViewSeriesEpisodes == null) {
                break missingId;
            }

            // No lookup or null check, because root is the top view itself; a root of another type
            // throws ClassCastException at this cast, before the remaining lookups run.
            NestedScrollView root = (NestedScrollView) rootView;

            id = R.id.separated_line;
            // The ViewPager type is enforced by this assignment's cast, so the view under
            // separated_line must be one.
            ViewPager separatedLine = rootView.findViewById(R.id.separated_line);
            if (separatedLine == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Kept as a plain View because it is only handed to ToolbarLayoutBinding.bind below.
            View toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            // The nested binding is created before the text views below are looked up, so any
            // exception it throws comes before a missing-ID error for them.
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            id = R.id.txt_age;
            AppCompatTextView txtAge = rootView.findViewById(R.id.txt_age);
            if (txtAge == null) {
                break missingId;
            }

            id = R.id.txt_cast;
            AppCompatTextView txtCast = rootView.findViewById(R.id.txt_cast);
            if (txtCast == null) {
                break missingId;
            }

            id = R.id.txt_comment_fragment;
            AppCompatTextView txtCommentFragment = rootView.findViewById(R.id.txt_comment_fragment);
            if (txtCommentFragment == null) {
                break missingId;
            }

            id = R.id.txt_country;
            AppCompatTextView txtCountry = rootView.findViewById(R.id.txt_country);
            if (txtCountry == null) {
                break missingId;
            }

            id = R.id.txt_des;
            AppCompatTextView txtDes = rootView.findViewById(R.id.txt_des);
            if (txtDes == null) {
                break missingId;
            }

            id = R.id.txt_des_more;
            AppCompatTextView txtDesMore = rootView.findViewById(R.id.txt_des_more);
            if (txtDesMore == null) {
                break missingId;
            }

            id = R.id.txt_dislike_count;
            AppCompatTextView txtDislikeCount = rootView.findViewById(R.id.txt_dislike_count);
            if (txtDislikeCount == null) {
                break missingId;
            }

            id = R.id.txt_imdb;
            AppCompatTextView txtImdb = rootView.findViewById(R.id.txt_imdb);
            if (txtImdb == null) {
                break missingId;
            }

            id = R.id.txt_language;
            AppCompatTextView txtLanguage = rootView.findViewById(R.id.txt_language);
            if (txtLanguage == null) {
                break missingId;
            }

            id = R.id.txt_like_count;
            AppCompatTextView txtLikeCount = rootView.findViewById(R.id.txt_like_count);
            if (txtLikeCount == null) {
                break missingId;
            }

            id = R.id.txt_name;
            AppCompatTextView txtName = rootView.findViewById(R.id.txt_name);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txt_name_en;
            AppCompatTextView txtNameEn = rootView.findViewById(R.id.txt_name_en);
            if (txtNameEn == null) {
                break missingId;
            }

            id = R.id.txt_name_fa;
            AppCompatTextView txtNameFa = rootView.findViewById(R.id.txt_name_fa);
            if (txtNameFa == null) {
                break missingId;
            }

            id = R.id.txt_recommend;
            AppCompatTextView txtRecommend = rootView.findViewById(R.id.txt_recommend);
            if (txtRecommend == null) {
                break missingId;
            }

            id = R.id.txt_season;
            AppCompatTextView txtSeason = rootView.findViewById(R.id.txt_season);
            if (txtSeason == null) {
                break missingId;
            }

            id = R.id.txt_time;
            AppCompatTextView txtTime = rootView.findViewById(R.id.txt_time);
            if (txtTime == null) {
                break missingId;
            }

            id = R.id.txt_year;
            // txt_year is the last lookup; once it passes, every required ID has been found.
            AppCompatTextView txtYear = rootView.findViewById(R.id.txt_year);
            if (txtYear == null) {
                break missingId;
            }

            // Every argument here comes from a lookup that passed its null check, which is what
            // lets the fields be declared @NonNull; rootView is cast a second time for the private
            // field.
            return new ActivitySeriesDetailBinding((NestedScrollView) rootView, btnState,
                    commentsFragment, constraintShare, coordinateLayoutParent, icBookmark, icComment,
                    icDislike, icLike, icShare, imgCoverSeries, layoutAge, layoutAwards,
                    layoutChoseSeason, layoutComingSoon, layoutCountry, layoutImdb, layoutLanguage,
                    layoutLike, layoutMovieInfo, layoutSeason, layoutSeeAllEpisodes, layoutTime,
                    layoutYear, recyclerViewCast, recyclerViewGenres, recyclerViewRecommend,
                    recyclerViewSeriesEpisodes, root, separatedLine, binding_toolbar, txtAge,
                    txtCast, txtCommentFragment, txtCountry, txtDes, txtDesMore, txtDislikeCount,
                    txtImdb, txtLanguage, txtLikeCount, txtName, txtNameEn, txtNameFa, txtRecommend,
                    txtSeason, txtTime, txtYear);
        }
        // Reached only through a break; getResourceName turns the integer in id into a readable
        // resource name, ending in id/txt_year when txt_year was the view not found.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException carrying that name is the only failure signal; callers that bind
        // a layout lacking one of these views must catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
