/*
 * Binds the activity_movie_detail layout, a NestedScrollView root with text, image, list, spacer
 * and fragment-container views plus a nested toolbar layout, into a single object with one public
 * field per view. The inflate overloads create the tree and hand it to bind, which can also wrap a
 * tree built elsewhere. bind looks up each id in the order the fields are declared and binds the
 * toolbar subtree through ToolbarLayoutBinding. It builds the instance only after every lookup
 * succeeds, and any miss throws a NullPointerException naming the first absent id. Every field is
 * final and set once, so a binding always refers to the views of the tree it was made from.
 */
package ir.cyverio.kanape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cyverio.kanape.R;

public final class ActivityMovieDetailBinding implements ViewBinding {
    /**
     * Holds the argument of bind cast to NestedScrollView; the public root field refers to the
     * same object, and getRoot returns it.
     */
    private final NestedScrollView rootView;

    /**
     * bind requires an AppCompatTextView, or a subclass, at the btnState id; any other class there
     * makes the assignment throw ClassCastException.
     */
    public final AppCompatTextView btnState;

    /**
     * Holds only the container view; whatever fragment it hosts is not reached through this
     * binding.
     */
    public final FragmentContainerView commentsFragment;

    public final LinearLayout constraintShare;

    public final AppCompatImageView icBookmark;

    public final AppCompatImageView icComment;

    public final AppCompatImageView icDislike;

    public final AppCompatImageView icLike;

    public final AppCompatImageView icShare;

    public final AppCompatImageView imgCover;

    public final AppCompatImageView imgPlay;

    public final LinearLayout layoutAge;

    public final LinearLayout layoutAwards;

    public final LinearLayout layoutButtons;

    /**
     * Typed as a text view even though its name begins with layout, because that is the type bind
     * assigns from the layout_coming_soon lookup.
     */
    public final AppCompatTextView layoutComingSoon;

    public final LinearLayout layoutCountry;

    public final LinearLayout layoutDownload;

    public final LinearLayout layoutImdb;

    public final LinearLayout layoutLanguage;

    /**
     * Typed as FrameLayout, so if the view class at layout_like changes, this field, the
     * constructor parameter and the bind local must change with it, or the assignment throws.
     */
    public final FrameLayout layoutLike;

    public final LinearLayout layoutMovieInfo;

    public final LinearLayout layoutTime;

    public final LinearLayout layoutYear;

    public final RecyclerView recyclerViewCast;

    public final RecyclerView recyclerViewGenres;

    public final RecyclerView recyclerViewRecommend;

    /**
     * Same instance as rootView; bind fills it by casting its argument rather than by an id
     * lookup.
     */
    public final NestedScrollView root;

    /**
     * Declared as a plain View, so any view class at separated_line satisfies the lookup.
     */
    public final View separatedLine;

    /**
     * This is the androidx.legacy Space, so the view at space_layout_awards must be that class or
     * a subclass; a framework Space there would throw ClassCastException in bind.
     */
    public final Space spaceLayoutAwards;

    public final Space spaceLayoutDownload;

    /**
     * Holds a nested binding built from the view found under the toolbar id, not that view itself.
     */
    public final ToolbarLayoutBinding toolbar;

    public final AppCompatTextView txtAge;

    public final AppCompatTextView txtAllRecommend;

    public final AppCompatTextView txtCast;

    public final AppCompatTextView txtCommentFragment;

    public final AppCompatTextView txtCountry;

    public final AppCompatTextView txtDes;

    public final AppCompatTextView txtDesMore;

    public final AppCompatTextView txtDislikeCount;

    public final AppCompatTextView txtImdb;

    public final AppCompatTextView txtLanguage;

    public final AppCompatTextView txtLikeCount;

    public final AppCompatTextView txtNameEn;

    public final AppCompatTextView txtNameFa;

    public final AppCompatTextView txtRecommend;

    public final AppCompatTextView txtTime;

    public final AppCompatTextView txtYear;

    /**
     * Private, so instances come only from bind, after each view argument has been checked
     * non-null; the parameter order must match the call at the end of bind.
     */
    private ActivityMovieDetailBinding(NestedScrollView rootView, AppCompatTextView btnState,
            FragmentContainerView commentsFragment, LinearLayout constraintShare,
            AppCompatImageView icBookmark, AppCompatImageView icComment,
            AppCompatImageView icDislike, AppCompatImageView icLike, AppCompatImageView icShare,
            AppCompatImageView imgCover, AppCompatImageView imgPlay, LinearLayout layoutAge,
            LinearLayout layoutAwards, LinearLayout layoutButtons,
            AppCompatTextView layoutComingSoon, LinearLayout layoutCountry,
            LinearLayout layoutDownload, LinearLayout layoutImdb, LinearLayout layoutLanguage,
            FrameLayout layoutLike, LinearLayout layoutMovieInfo, LinearLayout layoutTime,
            LinearLayout layoutYear, RecyclerView recyclerViewCast,
            RecyclerView recyclerViewGenres, RecyclerView recyclerViewRecommend,
            NestedScrollView root, View separatedLine, Space spaceLayoutAwards,
            Space spaceLayoutDownload, ToolbarLayoutBinding toolbar, AppCompatTextView txtAge,
            AppCompatTextView txtAllRecommend, AppCompatTextView txtCast,
            AppCompatTextView txtCommentFragment, AppCompatTextView txtCountry,
            AppCompatTextView txtDes, AppCompatTextView txtDesMore,
            AppCompatTextView txtDislikeCount, AppCompatTextView txtImdb,
            AppCompatTextView txtLanguage, AppCompatTextView txtLikeCount,
            AppCompatTextView txtNameEn, AppCompatTextView txtNameFa, AppCompatTextView txtRecommend,
            AppCompatTextView txtTime, AppCompatTextView txtYear) {
        this.rootView = rootView;
        this.btnState = btnState;
        this.commentsFragment = commentsFragment;
        this.constraintShare = constraintShare;
        this.icBookmark = icBookmark;
        this.icComment = icComment;
        this.icDislike = icDislike;
        this.icLike = icLike;
        this.icShare = icShare;
        this.imgCover = imgCover;
        this.imgPlay = imgPlay;
        this.layoutAge = layoutAge;
        this.layoutAwards = layoutAwards;
        this.layoutButtons = layoutButtons;
        this.layoutComingSoon = layoutComingSoon;
        this.layoutCountry = layoutCountry;
        this.layoutDownload = layoutDownload;
        this.layoutImdb = layoutImdb;
        this.layoutLanguage = layoutLanguage;
        this.layoutLike = layoutLike;
        this.layoutMovieInfo = layoutMovieInfo;
        this.layoutTime = layoutTime;
        this.layoutYear = layoutYear;
        this.recyclerViewCast = recyclerViewCast;
        this.recyclerViewGenres = recyclerViewGenres;
        this.recyclerViewRecommend = recyclerViewRecommend;
        this.root = root;
        this.separatedLine = separatedLine;
        this.spaceLayoutAwards = spaceLayoutAwards;
        this.spaceLayoutDownload = spaceLayoutDownload;
        this.toolbar = toolbar;
        this.txtAge = txtAge;
        this.txtAllRecommend = txtAllRecommend;
        this.txtCast = txtCast;
        this.txtCommentFragment = txtCommentFragment;
        this.txtCountry = txtCountry;
        this.txtDes = txtDes;
        this.txtDesMore = txtDesMore;
        this.txtDislikeCount = txtDislikeCount;
        this.txtImdb = txtImdb;
        this.txtLanguage = txtLanguage;
        this.txtLikeCount = txtLikeCount;
        this.txtNameEn = txtNameEn;
        this.txtNameFa = txtNameFa;
        this.txtRecommend = txtRecommend;
        this.txtTime = txtTime;
        this.txtYear = txtYear;
    }

    @Override
    @androidx.annotation.NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityMovieDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityMovieDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Uses parent for layout parameters but attaches only when asked, so a true attachToParent
        // needs a non-null parent; bind then runs on the fresh tree.
        View root = inflater.inflate(R.layout.activity_movie_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityMovieDetailBinding bind(@androidx.annotation.NonNull View rootView) {
        // The first missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // Lookups run in field-declaration order, so when several views are absent the error
            // names the earliest one in this sequence; if btnState and txtYear are both gone,
            // btnState is reported.
            id = R.id.btnState;
            // findViewById checks the root and then its descendants, so a view may sit at any
            // depth; if the same id occurs twice, the first match found is kept.
            AppCompatTextView btnState = rootView.findViewById(id);
            if (btnState == null) {
                break missingId;
            }

            id = R.id.commentsFragment;
            FragmentContainerView commentsFragment = rootView.findViewById(id);
            if (commentsFragment == null) {
                break missingId;
            }

            id = R.id.constraint_share;
            LinearLayout constraintShare = rootView.findViewById(id);
            if (constraintShare == null) {
                break missingId;
            }

            id = R.id.ic_bookmark;
            AppCompatImageView icBookmark = rootView.findViewById(id);
            if (icBookmark == null) {
                break missingId;
            }

            id = R.id.ic_comment;
            AppCompatImageView icComment = rootView.findViewById(id);
            if (icComment == null) {
                break missingId;
            }

            id = R.id.ic_dislike;
            AppCompatImageView icDislike = rootView.findViewById(id);
            if (icDislike == null) {
                break missingId;
            }

            id = R.id.ic_like;
            AppCompatImageView icLike = rootView.findViewById(id);
            if (icLike == null) {
                break missingId;
            }

            id = R.id.ic_share;
            AppCompatImageView icShare = rootView.findViewById(id);
            if (icShare == null) {
                break missingId;
            }

            id = R.id.img_cover;
            AppCompatImageView imgCover = rootView.findViewById(id);
            if (imgCover == null) {
                break missingId;
            }

            id = R.id.img_play;
            AppCompatImageView imgPlay = rootView.findViewById(id);
            if (imgPlay == null) {
                break missingId;
            }

            id = R.id.layout_age;
            LinearLayout layoutAge = rootView.findViewById(id);
            if (layoutAge == null) {
                break missingId;
            }

            id = R.id.layout_awards;
            LinearLayout layoutAwards = rootView.findViewById(id);
            if (layoutAwards == null) {
                break missingId;
            }

            id = R.id.layout_buttons;
            LinearLayout layoutButtons = rootView.findViewById(id);
            if (layoutButtons == null) {
                break missingId;
            }

            // The local is a text view, so the view class at layout_coming_soon must be
            // AppCompatTextView or a subclass.
            id = R.id.layout_coming_soon;
            AppCompatTextView layoutComingSoon = rootView.findViewById(id);
            if (layoutComingSoon == null) {
                break missingId;
            }

            id = R.id.layout_country;
            LinearLayout layoutCountry = rootView.findViewById(id);
            if (layoutCountry == null) {
                break missingId;
            }

            id = R.id.layout_download;
            LinearLayout layoutDownload = rootView.findViewById(id);
            if (layoutDownload == null) {
                break missingId;
            }

            id = R.id.layout_imdb;
            LinearLayout layoutImdb = rootView.findViewById(id);
            if (layoutImdb == null) {
                break missingId;
            }

            id = R.id.layout_language;
            LinearLayout layoutLanguage = rootView.findViewById(id);
            if (layoutLanguage == null) {
                break missingId;
            }

            id = R.id.layout_like;
            FrameLayout layoutLike = rootView.findViewById(id);
            if (layoutLike == null) {
                break missingId;
            }

            id = R.id.layout_movie_info;
            LinearLayout layoutMovieInfo = rootView.findViewById(id);
            if (layoutMovieInfo == null) {
                break missingId;
            }

            id = R.id.layout_time;
            LinearLayout layoutTime = rootView.findViewById(id);
            if (layoutTime == null) {
                break missingId;
            }

            id = R.id.layout_year;
            LinearLayout layoutYear = rootView.findViewById(id);
            if (layoutYear == null) {
                break missingId;
            }

            id = R.id.recyclerView_cast;
            // Only the list views themselves are found here; this binding sets no adapter or
            // layout manager on any of them.
            RecyclerView recyclerViewCast = rootView.findViewById(id);
            if (recyclerViewCast == null) {
                break missingId;
            }

            id = R.id.recyclerView_genres;
            RecyclerView recyclerViewGenres = rootView.findViewById(id);
            if (recyclerViewGenres == null) {
                break missingId;
            }

            id = R.id.recyclerView_recommend;
            RecyclerView recyclerViewRecommend = rootView.findViewById(id);
            if (recyclerViewRecommend == null) {
                break missingId;
            }

            // No lookup is needed because the root is the scroll view itself; the cast throws
            // ClassCastException if the root is another class, and by then every earlier lookup
            // has already run.
            NestedScrollView root = (NestedScrollView) rootView;

            id = R.id.separated_line;
            View separatedLine = rootView.findViewById(id);
            if (separatedLine == null) {
                break missingId;
            }

            id = R.id.space_layout_awards;
            Space spaceLayoutAwards = rootView.findViewById(id);
            if (spaceLayoutAwards == null) {
                break missingId;
            }

            id = R.id.space_layout_download;
            Space spaceLayoutDownload = rootView.findViewById(id);
            if (spaceLayoutDownload == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Fetched as a plain View because only its presence is checked here; the typed work is
            // left to the nested binding below.
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs only after the toolbar view is known to be non-null; nothing here catches
            // exceptions, so any failure in the nested bind propagates out of this method
            // unchanged.
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            id = R.id.txtAge;
            // The id constants mix camel case, as in txtAge, with snake case, as in
            // txt_all_recommend; each must match its XML id exactly, or the lookup returns null
            // and the method throws.
            AppCompatTextView txtAge = rootView.findViewById(id);
            if (txtAge == null) {
                break missingId;
            }

            id = R.id.txt_all_recommend;
            AppCompatTextView txtAllRecommend = rootView.findViewById(id);
            if (txtAllRecommend == null) {
                break missingId;
            }

            id = R.id.txtCast;
            AppCompatTextView txtCast = rootView.findViewById(id);
            if (txtCast == null) {
                break missingId;
            }

            id = R.id.txtCommentFragment;
            AppCompatTextView txtCommentFragment = rootView.findViewById(id);
            if (txtCommentFragment == null) {
                break missingId;
            }

            id = R.id.txtCountry;
            AppCompatTextView txtCountry = rootView.findViewById(id);
            if (txtCountry == null) {
                break missingId;
            }

            id = R.id.txt_des;
            AppCompatTextView txtDes = rootView.findViewById(id);
            if (txtDes == null) {
                break missingId;
            }

            id = R.id.txt_des_more;
            AppCompatTextView txtDesMore = rootView.findViewById(id);
            if (txtDesMore == null) {
                break missingId;
            }

            id = R.id.txt_dislike_count;
            AppCompatTextView txtDislikeCount = rootView.findViewById(id);
            if (txtDislikeCount == null) {
                break missingId;
            }

            id = R.id.txtImdb;
            AppCompatTextView txtImdb = rootView.findViewById(id);
            if (txtImdb == null) {
                break missingId;
            }

            id = R.id.txtLanguage;
            AppCompatTextView txtLanguage = rootView.findViewById(id);
            if (txtLanguage == null) {
                break missingId;
            }

            id = R.id.txt_like_count;
            AppCompatTextView txtLikeCount = rootView.findViewById(id);
            if (txtLikeCount == null) {
                break missingId;
            }

            id = R.id.txtNameEn;
            AppCompatTextView txtNameEn = rootView.findViewById(id);
            if (txtNameEn == null) {
                break missingId;
            }

            id = R.id.txtNameFa;
            AppCompatTextView txtNameFa = rootView.findViewById(id);
            if (txtNameFa == null) {
                break missingId;
            }

            id = R.id.txt_recommend;
            AppCompatTextView txtRecommend = rootView.findViewById(id);
            if (txtRecommend == null) {
                break missingId;
            }

            id = R.id.txt_time;
            AppCompatTextView txtTime = rootView.findViewById(id);
            if (txtTime == null) {
                break missingId;
            }

            id = R.id.txtYear;
            AppCompatTextView txtYear = rootView.findViewById(id);
            if (txtYear == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, with binding_toolbar filling the
            // toolbar field; rootView is cast again here, so it and root hold the same object.
            return new ActivityMovieDetailBinding((NestedScrollView) rootView, btnState,
                    commentsFragment, constraintShare, icBookmark, icComment, icDislike, icLike,
                    icShare, imgCover, imgPlay, layoutAge, layoutAwards, layoutButtons,
                    layoutComingSoon, layoutCountry, layoutDownload, layoutImdb, layoutLanguage,
                    layoutLike, layoutMovieInfo, layoutTime, layoutYear, recyclerViewCast,
                    recyclerViewGenres, recyclerViewRecommend, root, separatedLine,
                    spaceLayoutAwards, spaceLayoutDownload, binding_toolbar, txtAge,
                    txtAllRecommend, txtCast, txtCommentFragment, txtCountry, txtDes, txtDesMore,
                    txtDislikeCount, txtImdb, txtLanguage, txtLikeCount, txtNameEn, txtNameFa,
                    txtRecommend, txtTime, txtYear);
        }
        // The message carries the resource name rather than the int id, for example
        // "ir.cyverio.kanape:id/txtYear" when txtYear was the first miss.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
