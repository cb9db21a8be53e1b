/*
 * Shows one movie's details page and starts its playback, purchase and offline download flows. On
 * every resume the movie id is taken from a deep-link uri or the "movieId" extra and
 * getMovieDetails loads it. The response is kept in movieDetailResponse, and fillPage builds the
 * buttons, labels, cast list and recommendation list from it. Taps on play or the state button are
 * routed by the stored TOKEN, the coming-soon flag, hasAccess and packageType to login, a purchase
 * dialog, the package screen or PlayerActivity. A download tap prepares an HLS DownloadHelper,
 * offers H.264 qualities in a bottom sheet, queues the request in the app's DownloadManager,
 * records it under the Hawk key "DOWNLOAD_VIDEO_LIST" and opens DownloadActivity.
 */
package ir.cyverio.kanape.ui.movieDetails

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import androidx.legacy.widget.Space
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration

import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.orhanobut.hawk.Hawk

import dagger.hilt.android.AndroidEntryPoint

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import ir.cyverio.kanape.AppKanape
import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.DownloadItems
import ir.cyverio.kanape.models.response.AddWatchResponse
import ir.cyverio.kanape.models.response.Cast
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.models.response.MovieDetailResponse
import ir.cyverio.kanape.models.response.Subtitle
import ir.cyverio.kanape.ui.auth.LoginActivity
import ir.cyverio.kanape.ui.buyPackage.BuyPackageActivity
import ir.cyverio.kanape.ui.cast.CastActivity
import ir.cyverio.kanape.ui.comment.CommentFragment
import ir.cyverio.kanape.ui.download.AppUtil
import ir.cyverio.kanape.ui.download.DownloadActivity
import ir.cyverio.kanape.ui.download.DownloadTracker
import ir.cyverio.kanape.ui.download.ExoDownloadState
import ir.cyverio.kanape.ui.download.TrackKey
import ir.cyverio.kanape.ui.exoplayer.PlayerActivity
import ir.cyverio.kanape.ui.main.popUp.GenresAdapter
import ir.cyverio.kanape.ui.main.popUp.ViewHolderGenres
import ir.cyverio.kanape.ui.seriesDetails.DownloadBottomSheetFragment
import ir.cyverio.kanape.utils.SpacesItemDecoration
import ir.cyverio.kanape.utils.UtilsMethod

import java.io.IOException
import java.net.CookieHandler
import java.net.CookieManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The loading code writes into several internal or public fields and then calls back into this
 * activity, so order matters. movieDetailResponse must be set before fillPage,
 * initGenresRecyclerView or any handler that reads it, because a lateinit field throws until it is
 * assigned. setData provides dataSourceFactory and downloadManager. The video fields and videoUri
 * must be filled before getDownload starts the download chain.
 */
@AndroidEntryPoint
class MovieDetailActivity : Hilt_MovieDetailActivity(MovieDetailsViewModel::class.java)
    , CastAdapter.OnItemClickListener,
    RecommendAdapter.OnItemClickListener, ViewHolderGenres.OnItemClickListener {

    /**
     * Holds the cast after createCastList has set each role name. It is replaced by the response's
     * own list object, so the adapter and the response share the same Cast entries.
     */
    private var mCastList: MutableList<Cast> = ArrayList()
    /**
     * While this is empty, fillPage requests page 1 of similar movies instead of submitting it. A
     * list filled on an earlier resume is resubmitted without a new request.
     */
    internal var recommendList: List<Item> = ArrayList()
    lateinit var addWatchResponse: AddWatchResponse
    lateinit var movieDetailResponse: MovieDetailResponse
    private lateinit var recommendAdapter: RecommendAdapter
    private lateinit var genresAdapter: GenresAdapter
    /**
     * Holds the most recently created purchase dialog. Both popups overwrite it, and their buttons
     * cancel whatever dialog it holds at the moment of the tap.
     */
    private lateinit var alert: AlertDialog
    private val castAdapter = CastAdapter(6, false)
    /**
     * Set by fillPage together with downloadLayoutIsVisible. The two spacer views are hidden only
     * when both flags are true.
     */
    var awardsLayoutIsVisible: Boolean = false
    var downloadLayoutIsVisible: Boolean = false
    /**
     * fillPage can run on every resume, so this flag lets initRecommenderRecyclerView add its
     * spacing decoration only on the first call.
     */
    private var firstTime = true
    /**
     * Mirrors the bookmark icon. fillPage sets it from userFavorite, and the favorite coroutines
     * flip it after their request returns. onBookmarkClick reads it to choose between add and
     * remove.
     */
    var isMovieFavorite = false
    lateinit var pDialog: ProgressDialog
    /**
     * A value of 0 means no id has been read yet. getMovieID, handleUriIntent and onResume write
     * it.
     */
    private var defaultMovieId = 0
    private lateinit var downloadManager: DownloadManager
    private lateinit var downloadTracker: DownloadTracker
    internal lateinit var dataSourceFactory: DataSource.Factory
    /**
     * Holds default parameters set by init. It is used only as the base that onQualityClick
     * extends into qualityParams.
     */
    private lateinit var trackSelector: DefaultTrackSelector
    private lateinit var trackSelectorParameters: DefaultTrackSelector.Parameters
    private lateinit var qualityParams: DefaultTrackSelector.Parameters
    /**
     * Used both for the size estimates in the quality list and as the duration stored in each
     * DownloadItems entry. While it is 0, every estimate comes out as 0 bytes.
     */
    var videoDurationInSeconds: Int = 0
    internal lateinit var myDownloadHelper: DownloadHelper
    /**
     * This is a val initialised to null. onCreate installs it as the default CookieHandler
     * whenever the current default is a different object.
     */
    protected val DEFAULT_COOKIE_MANAGER: CookieManager? = null



    /**
     * The movie data is not loaded here. onResume loads it, so onCreate only prepares the window,
     * the track selector, the click listeners and the comment fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must be called before setContentView, which is why this call and
        // hideStatusBar come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        hideStatusBar()

        setContentView(R.layout.activity_movie_detail)

        // The process-wide CookieHandler default is replaced by DEFAULT_COOKIE_MANAGER only when
        // the two references differ. When both are null, nothing changes.
        val cookieManager = CookieHandler.getDefault()
        val helperCookieManager =  DEFAULT_COOKIE_MANAGER
        if (cookieManager !== helperCookieManager) {
            CookieHandler.setDefault(helperCookieManager)
        }

        // init builds trackSelector, which onQualityClick later reads. It has to run before any
        // download flow can reach that point.
        init()
        setOnClickListener()


        Hawk.delete("COMMENT")
        setCommentFragment()
    }

    private fun setCommentFragment() {
        val ft = supportFragmentManager.beginTransaction()

        // Any fragment already tagged "movie_details" is removed in the same transaction that adds
        // the new one, so a repeat call replaces the fragment rather than stacking a second one.
        val prev = supportFragmentManager.findFragmentByTag("movie_details")
        if (prev != null) {
            ft.remove(prev)
        }
        // This runs during onCreate, before onResume has set defaultMovieId, so getMovieID parses
        // the intent itself. The transaction goes on the back stack, but onBackPressed finishes
        // the activity directly, so Back never pops it.
        ft.add(R.id.commentsFragment, CommentFragment.newInstance("movie", getMovieID()), "movie_details")
            .addToBackStack(null).commit()


    }

    private fun getMovieID(): Int {
        // A value of 0 means the id has not been read yet. A deep link carries the id in its
        // uri, otherwise it comes from the "movieId" extra, so the intent is read again on each call.
        if (defaultMovieId == 0){
            defaultMovieId = intent.data?.toString()?.let { it.split(if (it.contains("movies")) "movies/" else "movie/")[1].split("?")[0].toInt() } ?: intent.getIntExtra("movieId", 0)
        }
        return defaultMovieId
    }

    /**
     * Runs before setContentView, as requestWindowFeature demands. FLAG_FULLSCREEN hides the
     * status bar, and FLAG_KEEP_SCREEN_ON keeps the display awake while this window is shown.
     */
    private fun hideStatusBar() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    }


    /**
     * Finishes immediately instead of using the default handling. Fragments on the back stack,
     * such as the comment fragment, are therefore not popped first.
     */
    override fun onBackPressed() {
        finish()
    }
    /**
     * Wraps the base context with ViewPump so that its inflation interceptors apply to the views
     * this activity inflates.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * Must run before fetchDownloadOptions or startDownload, which use dataSourceFactory and
     * downloadManager. Each !! throws if AppKanape returns null for that object.
     */
    internal fun setData() {
        dataSourceFactory = buildDataSourceFactory()!!
        val kanape = application as AppKanape

        downloadTracker = kanape.getDownloadTracker()!!
        downloadManager = kanape.getDownloadManager()!!
    }


    /**
     * Parses the id the same way getMovieID does, but always overwrites defaultMovieId and then
     * loads the details. For example, ".../movie/77?x=1" loads id 77.
     */
    private fun handleUriIntent(uri: String) {
        if (uri.contains("movies")) {
            defaultMovieId = uri.split("movies/")[1].split("?")[0].toInt()
            getMovieDetails(defaultMovieId)
        } else {
            defaultMovieId = uri.split("movie/")[1].split("?")[0].toInt()
            getMovieDetails(defaultMovieId)
        }
    }

    /**
     * An adaptive selection factory backs the selector. Its default parameters become the starting
     * point for the quality caps built in onQualityClick.
     */
    private fun init() {
        val trackSelectionFactory: ExoTrackSelection.Factory = AdaptiveTrackSelection.Factory()
        trackSelector = DefaultTrackSelector(trackSelectionFactory)
        trackSelectorParameters = DefaultTrackSelector.ParametersBuilder().build()
        trackSelector.parameters = trackSelectorParameters
    }


    private fun goToDownloadActivity() {
        startActivity(Intent(this, DownloadActivity::class.java))
        // finish removes this page, so Back from the downloads list does not return to it.
        finish()
    }


    private fun goToCastActivity(id: Int) {

        val intent = Intent(this, CastActivity::class.java)
        intent.putExtra("CAST_ID", id)
        startActivity(intent)
    }



    private fun buildDataSourceFactory(): DataSource.Factory? {

        // setData asserts that this result is non-null.
        return (application as AppKanape).buildDataSourceFactory()


    }

    internal fun fillPage() {
        // Expects movieDetailResponse to be set. It may run again on each resume, so views are
        // reused and some of them keep state from the previous run.
        UtilsMethod.hideLoading(this)

        findViewById<AppCompatTextView>(R.id.txt_like_count).text  =
            movieDetailResponse.likeCount.toString()

        findViewById<AppCompatTextView>(R.id.txt_dislike_count).text =
            movieDetailResponse.dislikeCount.toString()

        // The download row shows only when canDownload and hasAccess are both true and packageType
        // is neither 3 nor 4. For example, true/true with packageType 1 shows it, packageType 3
        // hides it, and a null flag hides it.
        if (movieDetailResponse.canDownload == true && movieDetailResponse.hasAccess == true){
            when (movieDetailResponse.packageType) {
                3,4 -> {
                    findViewById<LinearLayout>(R.id.layout_download).visibility = View.GONE
                    this.downloadLayoutIsVisible = false
                }
                else -> {
                    findViewById<LinearLayout>(R.id.layout_download).visibility = View.VISIBLE
                    this.downloadLayoutIsVisible = true
                }
            }
        }else{
            findViewById<LinearLayout>(R.id.layout_download).visibility = View.GONE
            this.downloadLayoutIsVisible = false
        }


        // A null or empty awards list hides the awards row.
        if (movieDetailResponse.awards.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.layout_awards).visibility = View.GONE
            this.awardsLayoutIsVisible = false
        } else {
            findViewById<LinearLayout>(R.id.layout_awards).visibility = View.VISIBLE
            this.awardsLayoutIsVisible = true

        }

        // The spacers are hidden only when both rows are visible. If either row is hidden, both
        // spacers are shown.
        if (this.awardsLayoutIsVisible && this.downloadLayoutIsVisible){
            findViewById<Space>(R.id.space_layout_awards).visibility = View.GONE
            findViewById<Space>(R.id.space_layout_download).visibility = View.GONE
        }else{
            findViewById<Space>(R.id.space_layout_awards).visibility = View.VISIBLE
            findViewById<Space>(R.id.space_layout_download).visibility = View.VISIBLE
        }


        // set button state and play btn visibility

        if (movieDetailResponse.isComingSoon == true) {
            // Coming soon outranks every other state: the play icon and btnState are hidden and
            // only the coming-soon label shows.
            findViewById<AppCompatTextView>(R.id.btnState).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.img_play).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.layout_coming_soon).visibility = View.VISIBLE

        } else if (Hawk.get<Any>("TOKEN") == null) {
            // Without a stored TOKEN, only the login label is shown, whatever the access flags
            // say.
            findViewById<AppCompatImageView>(R.id.img_play).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.btnState).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.btnState)
                .text = getString(R.string.play_login)

        } else {
            // With access, btnState becomes INVISIBLE, which keeps its layout space, and the play
            // icon is shown.
            when {
                movieDetailResponse.hasAccess == true -> {
                    findViewById<AppCompatTextView>(R.id.btnState).visibility = View.INVISIBLE
                    findViewById<AppCompatImageView>(R.id.img_play).visibility = View.VISIBLE

                }
                // Acts as the else branch, so it covers both hasAccess false and hasAccess null.
                true -> {
                    // this means has not access
                    findViewById<AppCompatImageView>(R.id.img_play).visibility = View.GONE
                    when {
                        // packageType 1 shows the buy label, 3 or 4 shows the ticket label, and 0
                        // or 2 falls to the per-movie label. Any other value, for example 5,
                        // leaves btnState's text and visibility as they were before this call.
                        !(movieDetailResponse.packageType == 0 || movieDetailResponse.packageType == 2) -> {
                            when (movieDetailResponse.packageType) {
                                1 -> {
                                    findViewById<AppCompatTextView>(R.id.btnState).visibility = View.VISIBLE
                                    findViewById<AppCompatTextView>(R.id.btnState)
                                        .text = getString(R.string.play_buy)
                                }
                                3, 4 -> {
                                    findViewById<AppCompatTextView>(R.id.btnState).visibility = View.VISIBLE
                                    findViewById<AppCompatTextView>(R.id.btnState)
                                        .text = getString(R.string.play_buy_ticket)

                                }
                            }
                        }
                        else -> {
                            // per movie package
                            findViewById<AppCompatTextView>(R.id.btnState).visibility = View.VISIBLE
                            findViewById<AppCompatTextView>(R.id.btnState).text = getString(R.string.play_buy_film)

                        }
                    }
                }
            }
        }
        // The cover path is built from the movie id and the "movies" segment, then loaded into
        // img_cover.
        val imgCoverPath: String =
            UtilsMethod.getConvertedImageCoverPath(this, movieDetailResponse.id.toString(), "movies")

        UtilsMethod.setGlide(imgCoverPath, findViewById(R.id.img_cover))
        findViewById<AppCompatTextView>(R.id.txtNameFa).text = movieDetailResponse.titleFa
        findViewById<AppCompatTextView>(R.id.txtNameEn).text = movieDetailResponse.titleEn
        findViewById<AppCompatTextView>(R.id.txtNameFa).typeface = UtilsMethod.getIranSansMediumFont(this)
        findViewById<AppCompatTextView>(R.id.txtNameEn).typeface = UtilsMethod.getIranSansMediumFont(this)


        findViewById<AppCompatTextView>(R.id.txt_recommend).typeface = UtilsMethod.getIranSansMediumFont(this)
        findViewById<AppCompatTextView>(R.id.txtCast).typeface = UtilsMethod.getIranSansMediumFont(this)
        findViewById<AppCompatTextView>(R.id.txtCommentFragment).typeface = UtilsMethod.getIranSansMediumFont(this)



        if (movieDetailResponse.description_fa!= null){
            // A description longer than 150 characters reveals the "more" link, which raises
            // maxLines to 10 when tapped. For example, a 200-character text shows the link and a
            // 150-character one does not.
            if (movieDetailResponse.description_fa!!.length > 150){
                findViewById<AppCompatTextView>(R.id.txt_des_more).visibility = View.VISIBLE
            }
            findViewById<AppCompatTextView>(R.id.txt_des).text = movieDetailResponse.description_fa
        }


        if (movieDetailResponse.movieLength != null) {
            // The length is passed through convertToMin and followed by a unit label. A null
            // length shows 0 with the same label.
            findViewById<AppCompatTextView>(R.id.txt_time).text = UtilsMethod.convertToMin(movieDetailResponse.movieLength!!).toString() + " دقیقه"
        } else {
            findViewById<AppCompatTextView>(R.id.txt_time).text = "0 دقیقه"
        }

        // Only userFavorite == true counts as a favorite. false and null both give the grey icon
        // and false.
        isMovieFavorite = if (movieDetailResponse.userFavorite == true) {
            findViewById<AppCompatImageView>(R.id.ic_bookmark).setImageResource(R.drawable.ic_bookmark_red)
            true
        } else {
            findViewById<AppCompatImageView>(R.id.ic_bookmark).setImageResource(R.drawable.ic_bookmark_grey)
            false

        }
        // setLanguageText reads country, defaultVoice and subtitles from the same response.
        setLanguageText()


        // A null publishDate or ageRange hides its whole row instead of showing an empty value.
        if (movieDetailResponse.publishDate != null) {
            findViewById<AppCompatTextView>(R.id.txtYear).text = movieDetailResponse.publishDate.toString()
        } else {
            findViewById<LinearLayout>(R.id.layout_year).visibility = View.GONE

        }

        if (movieDetailResponse.ageRange != null) {
            findViewById<AppCompatTextView>(R.id.txtAge).text = movieDetailResponse.ageRange.toString()
        } else {
            findViewById<LinearLayout>(R.id.layout_age).visibility = View.GONE

        }

        if (movieDetailResponse.country.isNullOrEmpty().not()) {
            // With two or more countries, the first two names are joined with "-"; with one, only
            // it is shown. For example, ["US","GB","FR"] and ["US","GB"] both show US-GB.
            findViewById<AppCompatTextView>(R.id.txtCountry).text =
                    if (movieDetailResponse.country!!.size > 1) UtilsMethod.convertCountryCodeToName(movieDetailResponse.country!![0]) + "-" + UtilsMethod.convertCountryCodeToName(movieDetailResponse.country!![1])
                    else UtilsMethod.convertCountryCodeToName(movieDetailResponse.country!![0])
        } else {
            findViewById<LinearLayout>(R.id.layout_country).visibility = View.GONE

        }

        // When imdbRank is present, it is shown after an "imdb " prefix.
        if (movieDetailResponse.imdbRank != null) {
            findViewById<AppCompatTextView>(R.id.txtImdb).text = "imdb ${movieDetailResponse.imdbRank}"
        } else {
            findViewById<LinearLayout>(R.id.layout_imdb).visibility = View.GONE

        }

        // A null userRank leaves both like icons as they were. casts must be non-null for the next
        // call.
        movieDetailResponse.userRank?.let { this.checkMovieIsLiked(it) }
        // createCastList must run before initCastRecyclerView, because the latter submits
        // mCastList.
        createCastList(movieDetailResponse.casts!!)
        initCastRecyclerView()
        initRecommenderRecyclerView()
        if (recommendList.isEmpty())
            getSimilarMovie(this.movieDetailResponse.id, 1)
        else
            createSimilarList()

        // userWatchedLastSecond must be non-null here. lastSecond is the second sent with the
        // watch request that begins a download.
        lastSecond = movieDetailResponse.userWatchedLastSecond!!

    }

    /**
     * Label priority: any country equal to "IR" gives the dubbing label; otherwise defaultVoice 1
     * gives the same label; otherwise a subtitle with lang "fa" gives the Persian-subtitle label;
     * otherwise the original-language label, which is also used for a null or empty country list.
     * Example: ["US"], defaultVoice 0 and a "fa" subtitle give the subtitle label.
     */
    private fun setLanguageText() {
        if (movieDetailResponse.country!=null && movieDetailResponse.country!!.isNotEmpty()) {

            if (hasCountryListIR(movieDetailResponse.country!!)) {
                findViewById<AppCompatTextView>(R.id.txtLanguage).text =
                    "دوبله"

            } else {
                if (movieDetailResponse.defaultVoice != null && movieDetailResponse.defaultVoice == 1) {
                    findViewById<AppCompatTextView>(R.id.txtLanguage).text =
                        "دوبله"

                } else {
                    if (hasSubtitleListPersian(movieDetailResponse.subtitles)) {
                        findViewById<AppCompatTextView>(R.id.txtLanguage).text =
                            "زیر نویس فارسی"

                    } else {
                        findViewById<AppCompatTextView>(R.id.txtLanguage).text =
                            "زبان اصلی"

                    }
                }
            }
        } else {
                findViewById<AppCompatTextView>(R.id.txtLanguage).text =
                    "زبان اصلی"

        }
    }

    /**
     * Uses an exact, case-sensitive match on "fa". A null list gives false.
     */
    private fun hasSubtitleListPersian(subtitles: List<Subtitle>?): Boolean {
        if (subtitles != null){
            for (i in subtitles.indices){
                if (subtitles[i].lang == "fa") return true
            }
        }
        return false
    }

    /**
     * Uses an exact, case-sensitive match on "IR". An empty list gives false.
     */
    private fun hasCountryListIR(country: List<String>): Boolean {
        for (i in country.indices){
            if (country[i] =="IR") return true
        }
        return false
    }

    /**
     * Mutates each Cast in place, and role must be non-null for each one. The response's list
     * object is then kept as mCastList.
     */
    private fun createCastList(casts: List<Cast>) {

        for (i in casts.indices) {
            casts[i].roleName = UtilsMethod.convertCastIdToName(casts[i].role!!)
        }
        this.mCastList = casts as MutableList<Cast>
    }

    private fun initCastRecyclerView() {

        val llm = LinearLayoutManager(this)
        llm.orientation = RecyclerView.HORIZONTAL


        findViewById<RecyclerView>(R.id.recyclerView_cast).apply {
            layoutManager = llm
            // The decoration is added only when none exists, so repeated fillPage calls do not
            // stack spacing on the reused RecyclerView.
            if (itemDecorationCount == 0) addItemDecoration(SpacesItemDecoration(1, 0))
            castAdapter.setOnItemClickListener(this@MovieDetailActivity)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            itemAnimator = DefaultItemAnimator()
            adapter = castAdapter
        }

        castAdapter.submitList(mCastList)
        // An empty cast hides only the heading. The empty list stays attached.
        if (mCastList.isEmpty()) {
            findViewById<AppCompatTextView>(R.id.txtCast).visibility = View.GONE
        }

    }

    private fun initRecommenderRecyclerView() {

        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recyclerView_recommend).layoutManager = layoutManager

        // A new adapter is created on each call. The list reaches it through createSimilarList, or
        // after getSimilarMovie when recommendList is empty.
        recommendAdapter = RecommendAdapter(this, "movie")
        recommendAdapter.setOnItemClickListener(this)

        findViewById<RecyclerView>(R.id.recyclerView_recommend).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.recyclerView_recommend).adapter = recommendAdapter
        if (firstTime) {
            firstTime = false
            val itemDecoration: ItemDecoration = SpacesItemDecoration(0, 30)
            findViewById<RecyclerView>(R.id.recyclerView_recommend).addItemDecoration(itemDecoration)
        }

    }

    internal fun createSimilarList() {
        recommendAdapter.submitList(this.recommendList)
        UtilsMethod.hideLoading(this)

    }

    /**
     * Rank 1 shows the liked state. Every other value, including the 0 that a dislike sends, shows
     * the disliked state.
     */
    private fun checkMovieIsLiked(userRank: Int) {
        if (userRank == 1) {
            likeIsSelected()
        } else {
            dislikeIsSelected()
        }
    }

    /**
     * Disables the highlighted icon so the same rank cannot be sent twice in a row. The other icon
     * stays enabled so the user can switch.
     */
    private fun dislikeIsSelected() {
        findViewById<AppCompatImageView>(R.id.ic_like).setImageResource(R.drawable.ic_like_grey)
        findViewById<AppCompatImageView>(R.id.ic_dislike).setImageResource(R.drawable.ic_dislike_red)
        findViewById<AppCompatImageView>(R.id.ic_like).isEnabled = true
        findViewById<AppCompatImageView>(R.id.ic_dislike).isEnabled = false
    }

    private fun likeIsSelected() {
        findViewById<AppCompatImageView>(R.id.ic_like).setImageResource(R.drawable.ic_like_red)
        findViewById<AppCompatImageView>(R.id.ic_dislike).setImageResource(R.drawable.ic_dislike_grey)
        findViewById<AppCompatImageView>(R.id.ic_like).isEnabled = false
        findViewById<AppCompatImageView>(R.id.ic_dislike).isEnabled = true
    }



    private fun goToBuySubscribe() {
        startActivity(Intent(this, BuyPackageActivity::class.java))
    }

    /**
     * Set from userWatchedLastSecond at the end of fillPage.
     */
    var lastSecond: Int = 0
    private fun download() {
        // The loading indicator shown here is hidden by getDownload once the watch request has
        // filled the video fields.
        UtilsMethod.showLoading(this)
        getAddWatchDownload(movieDetailResponse.id, lastSecond)
    }


    private fun goToLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
    }

    /**
     * Checks run in this order: coming soon, missing TOKEN, an explicit hasAccess false routed by
     * packageType, and otherwise play. Under false, 0 or 2 opens the per-movie dialog, 1 opens the
     * package screen, 3 or 4 opens the ticket dialog, and any other value does nothing. Example:
     * hasAccess false with type 1 opens BuyPackageActivity.
     */
    private fun checkPackageType() {

        when {
            movieDetailResponse.isComingSoon == true -> {
                UtilsMethod.makeToast(this, "این فیلم به زودی در دسترس قرار می گیرد")

            }
            Hawk.get<Any?>("TOKEN") == null -> {
                goToLogin()

            }
            movieDetailResponse.hasAccess == false -> {
                when (movieDetailResponse.packageType) {
                    0, 2 -> {
                        showPopUpPerMovie()
                    }
                    1 -> {
                        goToBuySubscribe()
                    }
                    3 , 4 -> {
                        //ticket
                        showPopUp()
                    }
                }


            }
            else -> {

                // Reached for hasAccess true or null. Loading is shown here and hidden by
                // goToPlayer. The player starts only when userWatchedLastSecond is non-null, and
                // that second is passed as "LAST_SEC".
                UtilsMethod.showLoading(this)
                movieDetailResponse.userWatchedLastSecond?.let {
                    goToPlayer(movieDetailResponse.id, it, this)
                }
            }

        }


    }

    private fun goToPlayer(id: Int, lastSec: Int, context: Context) {
        UtilsMethod.hideLoading(this)
        // The intent is built on the passed context, and the same context starts it. The one
        // caller passes this activity.
        val intent = Intent(context, PlayerActivity::class.java)
        intent.putExtra("movieId", id)
        intent.putExtra("LAST_SEC", lastSec)
        context.startActivity(intent)
    }

    /**
     * Per-movie purchase dialog. Accept cancels it and requests the package URL for this movie id.
     * The price text comes from priceFormat applied to price.toString().
     */
    private fun showPopUpPerMovie() {
        val builder =
                AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.alert_dialog_view_buy_ticket, null)
        builder.setView(dialogView)
        builder.setCancelable(true)


        val btnAccept: TextView = dialogView.findViewById(R.id.btn_positive)
        val btnClose: TextView = dialogView.findViewById(R.id.btn_negative)
        val txtDes: TextView = dialogView.findViewById(R.id.txt_view_describe_dialog)
        dialogView.findViewById<TextView>(R.id.txt_view_title).text = "خرید تک فیلم"

        txtDes.text = "کاربر عزیز بعد از خرید، به صورت نامحدود به این فیلم دسترسی خواهید داشت. هزینه خرید فیلم ${UtilsMethod.priceFormat(movieDetailResponse.price.toString())} تومان است."
        btnAccept.setOnClickListener {
            alert.cancel()
            getPackageUrl(movieDetailResponse.id)
        }
        btnClose.setOnClickListener {
            alert.cancel()
        }

        alert = builder.create()
        alert.show()
        // The size is applied after show(), using 85% of the visible frame's width and 60% of its
        // height. For example, a 1080 by 2200 frame gives 918 by 1320.
        val rectangle = Rect()
        val window: Window = window
        window.decorView.getWindowVisibleDisplayFrame(rectangle)

        val displayWidth = rectangle.width()
        val displayHeight = rectangle.height()
        alert.window!!.setLayout((displayWidth * 0.85f).toInt(), (displayHeight * 0.6f).toInt())


    }

    /**
     * Ticket dialog using the same layout and sizing as the per-movie one. Its text adds
     * cinemaExpireHour and the formatted price, and accept requests the cinema package URL
     * instead.
     */
    private fun showPopUp() {
        val builder =
                AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.alert_dialog_view_buy_ticket, null)
        builder.setView(dialogView)
        builder.setCancelable(true)

        val btnAccept: TextView = dialogView.findViewById(R.id.btn_positive)
        val btnClose: TextView = dialogView.findViewById(R.id.btn_negative)
        val txtDes: TextView = dialogView.findViewById(R.id.txt_view_describe_dialog)
        dialogView.findViewById<TextView>(R.id.txt_view_title).text = "خرید بلیط"

        val price = UtilsMethod.priceFormat(movieDetailResponse.price.toString())
        txtDes.text = "مدت زمان دسترسی به فیلم های خریداری شده سینمایی  ${movieDetailResponse.cinemaExpireHour}" +
                " ساعت خواهد بود و کاربران در این مدت می توانند فیلم خریداری شده را به صورت نامحدود تماشا کنند. پس از اتمام این مدت، فیلم از دسترسی کاربران گرامی خارج خواهد شد. قیمت این فیلم $price تومان است."

        btnAccept.setOnClickListener {
            alert.cancel()
            getPackageCinemaUrl(movieDetailResponse.id)
        }
        btnClose.setOnClickListener {
            alert.cancel()
        }

        alert = builder.create()
        alert.show()
        val rectangle = Rect()
        val window: Window = window
        window.decorView.getWindowVisibleDisplayFrame(rectangle)

        val displayWidth = rectangle.width()
        val displayHeight = rectangle.height()
        alert.window!!.setLayout((displayWidth * 0.85f).toInt(), (displayHeight * 0.6f).toInt())


    }

    /**
     * fillPage asks only for page 1, and only when recommendList is empty.
     */
    private fun getSimilarMovie(movieId: Int, page: Int) {
        CoroutineScope(coroutineContext).launch {
            loadSimilarMovie(movieId, page)
        }
    }

    private fun getAddWatchDownload(movieId: Int, watchedSecond: Int) {
        CoroutineScope(coroutineContext).launch {
            // AddWatchResultObserver sets the video fields that feed the download flow (videoUrl
            // from m3u8Path, videoUri, subtitle, voice, name, length), then calls getDownload.
            AddWatchDownloadTask(this@MovieDetailActivity, movieId, watchedSecond).start()
        }
    }

    /**
     * Rank 1 means like and 0 means dislike. The icons are already updated before this request is
     * launched.
     */
    private fun changeLike(movieId: Int, rank: Int) {
        CoroutineScope(coroutineContext).launch {
            changeLikeRequest(movieId, rank)
        }
    }

    private fun getMovieDetails(movieID: Int) {
        // Shown before the request. fillPage hides it once the response is displayed.
        UtilsMethod.showLoading(this)
        CoroutineScope(coroutineContext).launch {
            // MovieDetailsObserver stores the response, builds the genres and the page (fillPage
            // hides the loading indicator), then calls setData.
            loadMovieDetails(this@MovieDetailActivity, movieID)
        }
    }

    internal fun initGenresRecyclerView() {
        findViewById<RecyclerView>(R.id.recyclerView_genres).layoutManager = LinearLayoutManager(
                this, RecyclerView.HORIZONTAL, false
        )


        findViewById<RecyclerView>(R.id.recyclerView_genres).setHasFixedSize(true)

        // genres must be non-null. This activity is passed as the adapter's click listener.
        genresAdapter = GenresAdapter(this.movieDetailResponse.genres!!, this)




        findViewById<RecyclerView>(R.id.recyclerView_genres ).adapter = genresAdapter


    }


    /**
     * Used by the per-movie dialog. The ticket dialog uses getPackageCinemaUrl instead.
     */
    private fun getPackageUrl(movieId: Int) {
        CoroutineScope(coroutineContext).launch {
            loadPackageUrl(movieId)
        }
    }

    private fun getPackageCinemaUrl(movieId: Int) {
        CoroutineScope(coroutineContext).launch {
            loadCinemaPackageUrl(this@MovieDetailActivity, movieId)
        }
    }


    /**
     * Wired once in onCreate, before any data has loaded. Handlers that read movieDetailResponse
     * need it to be set already, since the lateinit field throws until then.
     */
    private fun setOnClickListener() {
        findViewById<AppCompatImageView>(R.id.ic_like).setOnClickListener {
           onLikeClick()
        }

        findViewById<AppCompatImageView>(R.id.ic_dislike).setOnClickListener {
            onDisLikeClick()
        }

        findViewById<AppCompatImageView>(R.id.ic_share).setOnClickListener {
            shareMovieLink()
        }
        findViewById<AppCompatImageView>(R.id.ic_comment).setOnClickListener {
            scrollToComments()

        }

        findViewById<LinearLayout>(R.id.layout_download).setOnClickListener {
            onDownloadClick()
        }



        findViewById<AppCompatImageView>(R.id.img_play).setOnClickListener {
            checkPackageType()
        }

        findViewById<AppCompatTextView>(R.id.btnState).setOnClickListener {
            onStateClick()
        }





        findViewById<AppCompatImageView>(R.id.img_view_back).setOnClickListener {
            finish()
        }

        findViewById<AppCompatImageView>(R.id.ic_bookmark).setOnClickListener {
            onBookmarkClick()
        }

        findViewById<LinearLayout>(R.id.layout_awards).setOnClickListener {
           openAwardsDialog()
        }
            // The "more" link hides itself and lets the description grow to 10 lines.
            findViewById<AppCompatTextView>(R.id.txt_des_more).setOnClickListener {
                findViewById<AppCompatTextView>(R.id.txt_des_more).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.txt_des).maxLines = 10
            }
    }

    private fun scrollToComments() {
        // post defers the scroll until queued layout work has run, so the fragment container's top
        // is read from the laid-out view.
        findViewById<NestedScrollView>(R.id.root).post {
            findViewById<NestedScrollView>(R.id.root)
                .smoothScrollTo(0,findViewById<FragmentContainerView>(R.id.commentsFragment).top)
        }
    }

    private fun openAwardsDialog() {
        AwardsDialogFragment(this.movieDetailResponse.awards).show(supportFragmentManager, "")
    }

    /**
     * With no TOKEN, only an error snackbar is shown. Otherwise isMovieFavorite chooses whether to
     * remove or add.
     */
    private fun onBookmarkClick() {
        when {
            Hawk.get<Any?>("TOKEN") == null -> {
                UtilsMethod.showErrorSnackBar(
                    "ابتدا وارد شوید",
                    findViewById<NestedScrollView>(R.id.root),
                    this
                )
            }
            isMovieFavorite -> {
                removeFromFavorite(movieDetailResponse.id)

            }
            else -> {
                addToFavorite(movieDetailResponse.id)

            }
        }
    }

    private fun onStateClick() {
        // With hasAccess true, no branch matches and the tap does nothing. fillPage keeps btnState
        // invisible in that case.
        when {
            Hawk.get<Any?>("TOKEN") == null -> {
                goToLogin()
            }
            // An explicit false buys by package type, as the button's label says; a null
            // hasAccess opens the package purchase screen.
            movieDetailResponse.hasAccess == false -> checkPackageType()
            movieDetailResponse.hasAccess != true -> {
                startActivity(Intent(this, BuyPackageActivity::class.java))
            }
        }
    }

    private fun onDownloadClick() {
        // Downloading needs a stored TOKEN. Without one, an error snackbar is shown instead.
        if (Hawk.get<Any?>("TOKEN") == null) {
            UtilsMethod.showErrorSnackBar(
                    "ابتدا وارد شوید",
                    findViewById<NestedScrollView>(R.id.root),
                    this
            )
        } else {
            download()
        }
    }

    private fun goToMovieDetailActivity(){
        val intent = Intent(this, MovieDetailActivity::class.java)
        val bundle = Bundle()
        bundle.putString("movie", "movie")
        bundle.putString("title", movieDetailResponse.titleFa)
        bundle.putInt("movieId",movieDetailResponse.id)
        intent.putExtras(bundle)
        startActivity(intent)
    }
    private fun shareMovieLink(){

        // The share message is built from the movie id and the "movies" segment.
        UtilsMethod.shareMessageInSosial(this, UtilsMethod.getMovieShareMessage(this,this.movieDetailResponse.id.toString(), "movies"))
    }


    private fun onDisLikeClick() {
        if (Hawk.get<Any?>("TOKEN") == null) {
            UtilsMethod.showErrorSnackBar(
                    "ابتدا وارد شوید",
                    findViewById<NestedScrollView>(R.id.root),
                    this
            )
        } else {
            // The icons change before the request is sent. The request itself carries rank 0.
            dislikeIsSelected()
            changeLike(this.movieDetailResponse.id, 0)
        }
    }

    private fun onLikeClick() {
        if (Hawk.get<Any?>("TOKEN") == null) {
            UtilsMethod.showErrorSnackBar(
                    "ابتدا وارد شوید",
                    findViewById<NestedScrollView>(R.id.root),
                    this
            )
        } else {
            // The icons change before the request is sent. The request itself carries rank 1.
            likeIsSelected()
            changeLike(this.movieDetailResponse.id, 1)
        }
    }

    override fun onGenresItemClickListener(position: Int, list: List<Int>) {
    }

    override fun onCastClick(cast: Cast, position: Int) {
        // A cast entry with a null castId is ignored.
        cast.castId?.let { goToCastActivity(it) }

    }

    override fun onItemClick(note: Item) {
        // Opens a details page for the tapped recommendation, using its id.
        UtilsMethod.gotoMovieDetails(movieId = note.id, this)
    }

    internal fun getDownload() {
        UtilsMethod.hideLoading(this)
        // The download row's tag holds an ExoDownloadState. An untagged row is set to
        // DOWNLOAD_START, and that tag stays on the view so later calls on this page read the same
        // state.
        if (findViewById<LinearLayout>(R.id.layout_download).tag == null)
            findViewById<LinearLayout>(R.id.layout_download).tag = ExoDownloadState.DOWNLOAD_START
        exoVideoDownloadDecision(findViewById<LinearLayout>(R.id.layout_download).tag as ExoDownloadState)

    }

    private fun exoVideoDownloadDecision(exoDownloadState: ExoDownloadState?) {
        if (exoDownloadState == null || videoUrl.isEmpty()) {
            UtilsMethod.makeToast(this, "لطفا دوباره امتحان کنید...")
        }
        // Only DOWNLOAD_START does work. The other states just show their name in a toast.
        when (exoDownloadState) {

            ExoDownloadState.DOWNLOAD_START -> {
                //download videos
                fetchDownloadOptions()
            }

            ExoDownloadState.DOWNLOAD_PAUSE -> {
                UtilsMethod.makeToast(this, "DOWNLOAD_PAUSE")
            }
            ExoDownloadState.DOWNLOAD_RESUME -> {
                UtilsMethod.makeToast(this, "DOWNLOAD_RESUME")
            }
            ExoDownloadState.DOWNLOAD_RETRY -> {
                UtilsMethod.makeToast(this, "DOWNLOAD_RETRY")
            }
            ExoDownloadState.DOWNLOAD_COMPLETED -> {
                UtilsMethod.makeToast(this, "DOWNLOAD_COMPLETED")
            }

        }
    }

    var optionsToDownload = ArrayList<String>()
    private fun fetchDownloadOptions() {
        // Runs on the main dispatcher. trackKeys is reset first so a repeat tap does not mix in
        // tracks from an earlier preparation. videoUri must be set and dataSourceFactory must come
        // from setData. prepare reports back asynchronously through one of the two callbacks.
        CoroutineScope(Dispatchers.Main).launch {
            trackKeys = ArrayList()
            myDownloadHelper = DownloadHelper.forHls(
                this@MovieDetailActivity,
                videoUri,
                dataSourceFactory,
                DefaultRenderersFactory(this@MovieDetailActivity)
            )
            myDownloadHelper.prepare(object : DownloadHelper.Callback {
                override fun onPrepared(helper: DownloadHelper) {
                    // collect the downloadable video tracks of every period and renderer
                    for (period in 0 until helper.periodCount) {
                        val mappedTrackInfo = helper.getMappedTrackInfo(period)
                        for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
                            val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                            for (groupIndex in 0 until trackGroups.length) {
                                val trackGroup = trackGroups.get(groupIndex)
                                for (trackIndex in 0 until trackGroup.length) {
                                    val format = trackGroup.getFormat(trackIndex)
                                    if (shouldDownload(format)) {
                                        trackKeys.add(TrackKey(trackGroups, trackGroup, format))
                                    }
                                }
                            }
                        }
                    }
                    // When tracks exist, the helper is left open so the bottom sheet can build the
                    // request from it; onQualityClick releases it. With no tracks, or on a prepare
                    // error, it is released at once.
                    if (trackKeys.isNotEmpty()) {
                        showDownloadOptionsDialog(helper, trackKeys)
                    } else {
                        helper.release()
                        UtilsMethod.makeToast(this@MovieDetailActivity, "لطفا دوباره امتحان کنید...")
                    }
                }

                override fun onPrepareError(helper: DownloadHelper, e: IOException) {
                    helper.release()
                    UtilsMethod.makeToast(this@MovieDetailActivity, "لطفا دوباره امتحان کنید...")
                }
            })
        }
    }
    internal lateinit var videoUri: Uri
    var videoId: Int = 0
    var videoName = ""
    var videoUrl = ""
    var videoLang = ""
    var subtitlePath = ""
    var defaultVoice: Int = -1
    private var downloadItems : MutableList<DownloadItems> = mutableListOf()

    internal var trackKeys = ArrayList<TrackKey>()

    /**
     * Matching ignores case, and a null sampleMimeType yields false. For example, a 720-line
     * video/avc track is kept, while a 240-line avc track or a 1080-line video/hevc track is not.
     */
    internal fun shouldDownload(format: Format): Boolean {
        // only H.264 tracks are offered, except the 240p one
        return format.height != 240 && format.sampleMimeType.equals(
                MimeTypes.VIDEO_H264,
                true
        )
    }
    internal fun showDownloadOptionsDialog(
        myDownloadHelper: DownloadHelper,
        videoQualityKeys: List<TrackKey>
    ) {

        // Options are cleared and refilled in the same order as videoQualityKeys, so a
        // bottom-sheet position indexes both lists.
        optionsToDownload.clear()
        for (i in videoQualityKeys.indices) {
            val videoFormat = videoQualityKeys[i]
            val bitrate = videoFormat.trackFormat.bitrate
            // estimated size in bytes: bits per second * seconds / 8
            val totalByteEstimation = (bitrate.toLong() * videoDurationInSeconds / 8)
            // For example, 2,000,000 bps over 5,400 s gives 1,350,000,000 bytes, which
            // formatFileSize turns into the shown size. The label then ends with the track height,
            // such as 720.
            val formattedString = AppUtil.formatFileSize(totalByteEstimation)
            val qualityHeight = "${videoFormat.trackFormat.height}"
            val finalTextRep = " ($formattedString)  $qualityHeight"
            optionsToDownload.add(i, finalTextRep)
        }

        DownloadBottomSheetFragment(optionsToDownload,
            object : DownloadBottomSheetFragment.EventListener {
                override fun onQualityClick(position: Int) {
                    // qualityParams caps video size and bitrate at the width, height and bitrate
                    // of the chosen track, and every period receives these same parameters.
                    val videoFormat = videoQualityKeys[position]
                    qualityParams = trackSelector.parameters.buildUpon()
                        .setMaxVideoSize(
                            videoFormat.trackFormat.width,
                            videoFormat.trackFormat.height
                        )
                        .setMaxVideoBitrate(videoFormat.trackFormat.bitrate)
                        .build()
                    for (period in 0 until myDownloadHelper.periodCount) {
                        val mappedTrackInfo = myDownloadHelper.getMappedTrackInfo(period)
                        // Clearing first drops the selections prepare made, so only the
                        // qualityParams selections remain in the request.
                        myDownloadHelper.clearTrackSelections(period)
                        for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
                            myDownloadHelper.addTrackSelection(period, qualityParams)
                        }
                    }
                    // The request carries videoUrl as its UTF-8 data.
                    val downloadRequest = myDownloadHelper.getDownloadRequest(
                        Util.getUtf8Bytes(videoUrl)
                    )
                    // The helper is released as soon as the request is built. A request with no
                    // stream keys selected returns here without any message.
                    myDownloadHelper.release()
                    if (downloadRequest.streamKeys.isEmpty()) {
                        return
                    }
                    startDownload(downloadRequest)
                }
            }

        ).show(supportFragmentManager, "")

    }

    private fun startDownload(downloadRequest: DownloadRequest) {

        // An empty request uri only shows a retry toast, and nothing is queued.
        if (downloadRequest.uri.toString().isEmpty())
            UtilsMethod.makeToast(this, "لطفا دوباره امتحان کنید...")
        else{
            if (Hawk.contains("DOWNLOAD_VIDEO_LIST")) {
                // When a saved list exists, it is loaded and the new entry is appended at the end.
                // Otherwise the entry is inserted at index 0 of the in-memory list. isSeries must
                // be non-null in either case.
                downloadItems = Hawk.get("DOWNLOAD_VIDEO_LIST")
                downloadItems.add(
                    DownloadItems(
                        videoId, videoName, videoUrl,
                        movieDetailResponse.isSeries!!, subtitlePath,
                        defaultVoice, videoLang, videoDurationInSeconds
                    )
                )
            } else downloadItems.let {
                it.add(
                    0, DownloadItems(
                        videoId, videoName, videoUrl,
                        movieDetailResponse.isSeries!!, subtitlePath,
                        defaultVoice, videoLang, videoDurationInSeconds
                    )
                )
            }

            // The request is queued before the list is saved. The last list entry is also added to
            // the app's videoModels, then this page is replaced by DownloadActivity.
            downloadManager.addDownload(downloadRequest)
            val videoModels = (AppKanape.getInstance()).videoModels
            videoModels.add(downloadItems[downloadItems.size - 1])
            Hawk.put("DOWNLOAD_VIDEO_LIST", downloadItems)
            goToDownloadActivity()
        }
    }

    private fun removeFromFavorite(movieId: Int) {
        CoroutineScope(coroutineContext).launch {
            // The icon and the flag change only after removeFromFavoriteRequest returns inside
            // this coroutine.
            removeFromFavoriteRequest(movieId)
            findViewById<AppCompatImageView>(R.id.ic_bookmark).setImageResource(R.drawable.ic_bookmark_grey)
            isMovieFavorite = false
        }
    }

    private fun addToFavorite(movieId: Int) {
        CoroutineScope(coroutineContext).launch {
            // The icon and the flag change only after addToFavoriteRequest returns inside this
            // coroutine.
            addToFavoriteRequest(movieId)
            findViewById<AppCompatImageView>(R.id.ic_bookmark).setImageResource(R.drawable.ic_bookmark_red)
            isMovieFavorite = true
        }
    }

    override fun onResume() {
        super.onResume()
        // The three stored "LAST_*_POSITION" choices are cleared each time the page becomes
        // visible.
        Hawk.delete("LAST_QUALITY_POSITION")
        Hawk.delete("LAST_VOICES_POSITION")
        Hawk.delete("LAST_SUBTITLE_POSITION")
        // Details are fetched again on every resume, including a return from the player or a
        // purchase screen, and fillPage rebuilds the page from the new response.
        if (intent?.data == null) {
            defaultMovieId = intent.getIntExtra("movieId", 0)
            getMovieDetails(defaultMovieId)
        } else {
            intent.data?.let { handleUriIntent(it.toString()) }
        }
    }

}
