/*
 * Shows one series' detail page: its cover, titles, description, country, genres, cast, likes,
 * bookmark, a season picker with its episodes, similar series and a comments fragment, and it lets
 * the user play, buy or download episodes. The series id is resolved from a deep-link uri or an
 * int extra and fetched again on every onResume. fillPage is what reads seriesDetailResponse, so
 * every view that depends on it has to wait for handleGetSeriesDetailResponse. Requests run in
 * loader objects launched on coroutines, and the public handle methods take their DefaultResult
 * values and update views on the main dispatcher. Downloading moves through
 * handleAddWatchDownloadResponse, which fills the video fields, then the quality sheet, and then
 * startDownload.
 */
package ir.cyverio.kanape.ui.seriesDetails

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk

import dagger.hilt.android.AndroidEntryPoint

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import ir.cyverio.kanape.AppKanape
import ir.cyverio.kanape.R
import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.DownloadItems
import ir.cyverio.kanape.models.response.AddWatchResponse
import ir.cyverio.kanape.models.response.BuyPackageResponse
import ir.cyverio.kanape.models.response.Cast
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.models.response.MovieDetailResponse
import ir.cyverio.kanape.models.response.RankResponse
import ir.cyverio.kanape.models.response.SeriesDetailResponse
import ir.cyverio.kanape.ui.auth.LoginActivity
import ir.cyverio.kanape.ui.buyPackage.BuyPackageActivity
import ir.cyverio.kanape.ui.cast.CastActivity
import ir.cyverio.kanape.ui.comment.CommentFragment
import ir.cyverio.kanape.ui.download.AppUtil
import ir.cyverio.kanape.ui.download.DownloadActivity
import ir.cyverio.kanape.ui.download.DownloadTracker
import ir.cyverio.kanape.ui.download.ExoDownloadState
import ir.cyverio.kanape.ui.download.TrackKey
import ir.cyverio.kanape.ui.download.kanapeDownloadService
import ir.cyverio.kanape.ui.exoplayer.PlayerActivity
import ir.cyverio.kanape.ui.main.popUp.GenresAdapter
import ir.cyverio.kanape.ui.main.popUp.ViewHolderGenres
import ir.cyverio.kanape.ui.movieDetails.AwardsDialogFragment
import ir.cyverio.kanape.ui.movieDetails.CastAdapter
import ir.cyverio.kanape.ui.movieDetails.RecommendAdapter
import ir.cyverio.kanape.ui.seriesDetails.adapter.EpisodesAdapter
import ir.cyverio.kanape.utils.RtlGridLayoutManager
import ir.cyverio.kanape.utils.SpacesItemDecoration
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.network.DefaultResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Hilt generates the Hilt_SeriesDetailActivity superclass from this annotation; the view model
 * class is passed to that base constructor.
 */
@AndroidEntryPoint
class SeriesDetailActivity : Hilt_SeriesDetailActivity(SeriesDetailsViewModel::class.java), CastAdapter.OnItemClickListener,
    EpisodesAdapter.OnItemClickListener, RecommendAdapter.OnItemClickListener, ViewHolderGenres.OnItemClickListener {
    /**
     * 0 means no id has been resolved yet. getSeriesID, onResume and handleUriIntent all overwrite
     * it, and onActivityResult and the comment fragment read it.
     */
    private var defaultSeriesId = 0
    /**
     * Mirrors the server's favorite flag as set in fillPage. onBookmarkClick uses it to choose
     * between the remove request and the add request. It is internal, so other code in the module
     * can update it.
     */
    internal var isSeriesFavorite = false

    private lateinit var seriesDetailResponse: SeriesDetailResponse
    /**
     * This is replaced by the response's own cast list in createCastList, so its entries are the
     * same objects whose roleName was filled in.
     */
    private var mCastList: MutableList<Cast> = arrayListOf()
    private val castAdapter = CastAdapter(6, false)
    private lateinit var recommendAdapter: RecommendAdapter
    private lateinit var episodesAdapter: EpisodesAdapter
    /**
     * True until the first episode-list setup adds its spacing decoration.
     * initEpisodesRecyclerView runs for every season change and every details refresh, and this
     * flag keeps the decorations from stacking.
     */
    private var firstTime = true
    /**
     * Records the season whose episodes are on screen. onItemClick, onDownloadClick and the player
     * extras read it, while seasonIndex is what the picker changes.
     */
    private var selectedSeasons=0
    private lateinit var popupSeasons: PopupMenu
    /**
     * Index into seriesDetailResponse.seasons. It starts at 0, so the first season is shown until
     * the popup picks another.
     */
    private var seasonIndex = 0
    /**
     * Holds whichever purchase dialog was built last, so the button listeners of both dialog
     * builders can cancel it.
     */
    private lateinit var alert: AlertDialog
    /**
     * Nothing in this class assigns it, so handleAddWatchDownloadResponse stores 0 under
     * SECOND_INTERVAL.
     */
    private var lastSecond = 0
    private lateinit var genresAdapter: GenresAdapter
    lateinit var pDialog: ProgressDialog
    private lateinit var addWatchResponse: AddWatchResponse
    lateinit var dataSourceFactory: DataSource.Factory
    private lateinit var videoUri: Uri
    var myDownloadHelper: DownloadHelper? = null
    private lateinit var downloadManager: DownloadManager
    private lateinit var downloadTracker: DownloadTracker
    /**
     * The video fields from here through videoDurationInSeconds are filled by
     * handleAddWatchDownloadResponse. startDownload then copies them into the saved DownloadItems
     * entry.
     */
    private var videoId = 0
    private var videoName = ""
    var videoUrl = ""
    private var videoDurationInSeconds = 0
    var trackKeys = arrayListOf<TrackKey>()
    /**
     * An in-memory copy of the list kept under the Hawk key DOWNLOAD_VIDEO_LIST. startDownload
     * reloads it from Hawk whenever that key exists.
     */
    private var downloadItems: MutableList<DownloadItems> = arrayListOf()
    /**
     * Labels for the quality sheet. Each index matches the same index in the trackKeys list passed
     * to showDownloadOptionsDialog.
     */
    private var optionsToDownload = kotlin.collections.ArrayList<String>()
    /**
     * Built in onQualityClick from trackSelector's current parameters plus the caps of the chosen
     * track.
     */
    private lateinit var qualityParams: DefaultTrackSelector.Parameters
    private var subtitlePath = ""
    private var videoLang = ""
    private var defaultVoice = -1
    /**
     * Created in init with adaptive selection and default parameters. onQualityClick reads only
     * its parameters, as the starting point for qualityParams.
     */
    private lateinit var trackSelector: DefaultTrackSelector
    private lateinit var trackSelectorParameters: DefaultTrackSelector.Parameters


    /**
     * The order matters. The window feature and flags must be set before setContentView, and the
     * click listeners need the inflated layout. init must run before any quality choice reads
     * trackSelector.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        hideStatusBar()
        setContentView(R.layout.activity_series_detail)
        setOnClickListener()
        // Stored values are cleared before the rest of setup, so nothing left over from a
        // previously viewed title affects this page.
        UtilsMethod.deleteHawk()
        init()
        // The COMMENT entry is removed before the comment fragment is created below, so the new
        // fragment starts without a stored comment.
        Hawk.delete("COMMENT")
        setData()
        // The comment fragment is added straight away with the id from the intent, without waiting
        // for the details request.
        setCommentFragment()
    }

    private fun setCommentFragment() {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // A fragment already registered under the same tag is removed first, so a re-created
        // activity does not end up with two comment fragments in the container.
        val existingFragment = fragmentManager.findFragmentByTag("series_details")
        if (existingFragment != null) {
            fragmentTransaction.remove(existingFragment)
        }

        // The transaction is added to the back stack, but onBackPressed calls finish directly, so
        // a back press never pops this entry.
        fragmentTransaction
            .add(R.id.comments_fragment, CommentFragment.newInstance("series",getSeriesID()), "series_details")
            .addToBackStack(null)
            .commit()

    }

    /**
     * 0 means the id is not known yet. A deep link carries it in its uri (read as handleUriIntent
     * reads it), otherwise it comes from the "seriesId" extra, whose default is also 0.
     */
    private fun getSeriesID(): Int {
        // Example: for the uri ".../series/42?x=1", the split on "series/" keeps "42?x=1" and the
        // split on "?" keeps "42", which becomes 42. A uri without the marker, or with a
        // non-numeric id, throws during this parse.
        if (defaultSeriesId == 0) {
            defaultSeriesId = intent.data?.toString()?.let { it.split(if (it.contains("series")) "series/" else "serie/")[1].split("?")[0].toInt() } ?: intent.getIntExtra("seriesId", 0)
        }
        return defaultSeriesId!!
    }

    private fun init() {
        val trackSelectionFactory: ExoTrackSelection.Factory = AdaptiveTrackSelection.Factory()
        // An adaptive track-selection factory feeds the selector. The parameters built next are
        // the defaults, and qualityParams later starts from them.
        trackSelector = DefaultTrackSelector(trackSelectionFactory)
        trackSelectorParameters = DefaultTrackSelector.ParametersBuilder().build()
        trackSelector.parameters = trackSelectorParameters!!
    }

    private fun setData() {
        dataSourceFactory = buildDataSourceFactory()!!
        // The download tracker and manager come from the application object, so every screen
        // shares one DownloadManager instance.
        downloadTracker = (application as AppKanape).downloadTracker!!
        downloadManager = (application as AppKanape).downloadManager!!
        // DownloadService.start can throw IllegalStateException when the platform refuses a
        // background service start. The catch then retries as a foreground service start.
        try {
            DownloadService.start(this, kanapeDownloadService::class.java)
        } catch (ex: IllegalStateException) {
            DownloadService.startForeground(this,  kanapeDownloadService::class.java)
        }
    }

    private fun buildDataSourceFactory(): DataSource.Factory? {
        return (application as AppKanape).buildDataSourceFactory()
    }

    private fun fillPage() {
        // The "see all episodes" row appears only when the current season has more than 6
        // episodes. Example: 7 episodes shows it, while 6 or a missing season leaves it as the
        // layout has it.
        if ((seriesDetailResponse.seasons?.getOrNull(seasonIndex)?.episodes?.size ?: 0) > 6) findViewById<LinearLayout>(R.id.layout_see_all_episodes).visibility =
            View.VISIBLE

        findViewById<AppCompatTextView>(R.id.txt_like_count).text =
            seriesDetailResponse.likeCount.toString()
        findViewById<AppCompatTextView>(R.id.txt_dislike_count).text =
            seriesDetailResponse.dislikeCount.toString()

        val coverPath = UtilsMethod.getConvertedImageCoverPath(
            this,
            seriesDetailResponse.id.toString(),
            "series"
        )
        UtilsMethod.setGlide(coverPath, findViewById<AppCompatImageView>(R.id.img_cover_series))

        findViewById<AppCompatTextView>(R.id.txt_name_fa).text =
            seriesDetailResponse.titleFa
        findViewById<AppCompatTextView>(R.id.txt_name_en).text =
            seriesDetailResponse.titleEn

        // Requires description_fa to be non-null. A text longer than 150 characters reveals the
        // "more" link, which raises maxLines to 10 when tapped.
        val length = seriesDetailResponse.description_fa!!.length

        if (length > 150) {
            findViewById<AppCompatTextView>(R.id.txt_des_more).visibility = View.VISIBLE
        }
        findViewById<AppCompatTextView>(R.id.txt_des).text =
            seriesDetailResponse.description_fa

        findViewById<AppCompatTextView>(R.id.txt_year).text =
            seriesDetailResponse.publishDate.toString()

        val awards = seriesDetailResponse.awards
        // INVISIBLE, unlike GONE, keeps the awards row's space in the layout when there are no
        // awards.
        findViewById<LinearLayout>(R.id.layout_awards).visibility =
            if (awards.isNullOrEmpty()) View.INVISIBLE
            else View.VISIBLE

        findViewById<AppCompatTextView>(R.id.txt_name_fa).typeface =
            UtilsMethod.getIranSansMediumFont(this)
        findViewById<AppCompatTextView>(R.id.txt_name_en).typeface =
            UtilsMethod.getIranSansMediumFont(this)
        findViewById<AppCompatTextView>(R.id.txt_recommend).typeface =
            UtilsMethod.getIranSansMediumFont(this)
        findViewById<AppCompatTextView>(R.id.txt_cast).typeface =
            UtilsMethod.getIranSansMediumFont(this)
        findViewById<AppCompatTextView>(R.id.txt_comment_fragment).typeface =
            UtilsMethod.getIranSansMediumFont(this)

        val countries = seriesDetailResponse.country

        if (!countries.isNullOrEmpty()) {
            // At most the first two country codes are shown, joined with "-". Example: [US, GB,
            // FR] shows the names for US and GB, and FR is dropped.
            val country = if (seriesDetailResponse.country!!.size > 1) {
                UtilsMethod.convertCountryCodeToName(seriesDetailResponse.country!![0]) + "-" + UtilsMethod.convertCountryCodeToName(
                    seriesDetailResponse.country!![1]
                )
            } else {
                UtilsMethod.convertCountryCodeToName(seriesDetailResponse.country!![0])
            }
            findViewById<AppCompatTextView>(R.id.txt_country).text = country
        } else {
            findViewById<LinearLayout>(R.id.layout_country).visibility = View.GONE
        }

        // The bookmark icon and isSeriesFavorite are both set from the same favorite flag, so the
        // icon and the next bookmark tap agree.
        if (seriesDetailResponse.favorite) {
            findViewById<AppCompatImageView>(R.id.ic_bookmark).setImageResource(R.drawable.ic_bookmark_red)
        } else {
            findViewById<AppCompatImageView>(R.id.ic_bookmark).setImageResource(R.drawable.ic_bookmark_grey)
        }
        isSeriesFavorite = seriesDetailResponse.favorite

        // A null userRank leaves both icons as the layout has them. Any non-null rank other than 1
        // is drawn as a dislike.
        seriesDetailResponse.userRank?.let { checkMovieIsLiked(it) }

        // Without casts, both the cast list and its header are hidden, and initCastRecyclerView
        // below then submits whatever mCastList already holds.
        if (!seriesDetailResponse.casts.isNullOrEmpty()) {
            seriesDetailResponse.casts!!.let { createCastList(it) }
        } else {
            findViewById<RecyclerView>(R.id.recycler_view_cast).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.txt_cast).visibility = View.GONE
        }

        if (!seriesDetailResponse.seasons.isNullOrEmpty()) {
            // The label is the fixed prefix followed by the last two characters of the current
            // season's title. Example: a title ending in "03" yields prefix + "03". A title of
            // length 1 gives maxOf(0, -1) = 0, so the whole title is used.
            findViewById<AppCompatTextView>(R.id.txt_season).text =
                "فصل ${
                    seriesDetailResponse.seasons!![seasonIndex].title_fa!!.substring(
                        maxOf(
                            0,
                            seriesDetailResponse.seasons!![seasonIndex].title_fa!!.length - 2
                        )
                    )
                }"
        }

        // These steps run after the fields above because they read seasonIndex and mCastList from
        // the freshly stored response.
        initCastRecyclerView()
        initSeasonsSpinner()
        initEpisodesRecyclerView(seasonIndex)
        UtilsMethod.hideLoading(this)
    }

    private fun checkMovieIsLiked(isLike: Int) {
        // Example: a rank of 1 selects like, and a rank of 0 or -1 both select dislike.
        if (isLike == 1) likeIsSelected() else dislikeIsSelected()
    }

    private fun dislikeIsSelected() {
        findViewById<AppCompatImageView>(R.id.ic_like)
            .setImageResource(R.drawable.ic_like_grey)
        findViewById<AppCompatImageView>(R.id.ic_dislike)
            .setImageResource(R.drawable.ic_dislike_red)
    }

    private fun likeIsSelected() {
        findViewById<AppCompatImageView>(R.id.ic_like)
            .setImageResource(R.drawable.ic_like_red)
        findViewById<AppCompatImageView>(R.id.ic_dislike)
            .setImageResource(R.drawable.ic_dislike_grey)
    }

    private fun createCastList(mMoviesCastList: List<Cast>) {
        // Each cast entry gets its roleName converted from its role id, which requires role to be
        // non-null. The entries are changed in place inside the response.
        for (i in mMoviesCastList.indices) {
            mMoviesCastList[i].roleName =
                UtilsMethod.convertCastIdToName(mMoviesCastList[i].role!!)
        }
        // This cast succeeds only when the response list is mutable at runtime. The response list
        // itself becomes mCastList, not a copy.
        mCastList = mMoviesCastList as MutableList<Cast>
    }

    private fun initCastRecyclerView() {
        val mLayoutManger = LinearLayoutManager(this)
        mLayoutManger.orientation = RecyclerView.HORIZONTAL

        findViewById<RecyclerView>(R.id.recycler_view_cast).layoutManager = mLayoutManger
        // The spacing decoration is added only while none is attached. fillPage runs after every
        // details response, and without this check the gaps would grow each time.
        if (findViewById<RecyclerView>(R.id.recycler_view_cast).itemDecorationCount == 0)
        findViewById<RecyclerView>(R.id.recycler_view_cast).addItemDecoration(
            SpacesItemDecoration(
                1,
                0
            )
        )

        castAdapter.setOnItemClickListener(this)
        findViewById<RecyclerView>(R.id.recycler_view_cast).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.recycler_view_cast).adapter = castAdapter
        castAdapter.submitList(mCastList)
    }

    private fun scrollToComments() {
        val commentsFragment = findViewById<FragmentContainerView>(R.id.comments_fragment)
        // post defers the scroll until after the pending layout pass, when the container's top
        // holds its laid-out position within its parent.
        findViewById<NestedScrollView>(R.id.root).post {
            findViewById<NestedScrollView>(R.id.root).smoothScrollTo(0, commentsFragment.top)
        }
    }

    private fun initSeasonsSpinner() {
        // A fresh popup anchored to the season row is built on each fillPage. The season row's
        // click listener always shows the newest one.
        popupSeasons = PopupMenu(
            this,
            findViewById<LinearLayout>(R.id.layout_chose_season)
        )
        val inflater: MenuInflater = popupSeasons.menuInflater
        // Entries from the season_list menu resource come first. The season labels added below
        // follow them.
        inflater.inflate(R.menu.season_list, popupSeasons.menu)

        // Each season is labelled with the last two characters of its title
        if (!seriesDetailResponse.seasons.isNullOrEmpty()) {
            for (i in seriesDetailResponse.seasons!!.indices) {
                if (seriesDetailResponse.seasons!![i].title_fa != null) {
                    // Seasons with a null title get no menu entry, so menu positions may not match
                    // season indexes. findSeasonPosition matches by label for that reason.
                    popupSeasons.menu.add("فصل ${
                        seriesDetailResponse.seasons!![i].title_fa!!.substring(
                            maxOf(0, seriesDetailResponse.seasons!![i].title_fa!!.length-2)
                        )
                    }")
                }
            }
        }

        popupSeasons.setOnMenuItemClickListener { menuItem: MenuItem? ->
            seasonIndex = findSeasonPosition(menuItem!!)
            val selectedSeason =
                seriesDetailResponse.seasons?.get(seasonIndex)
            // Every season's selected flag is cleared before the chosen one is set, so exactly one
            // is marked.
            for (i in seriesDetailResponse.seasons!!.indices) {
                seriesDetailResponse.seasons!!.get(i).selected = false
            }
            seriesDetailResponse.seasons!!.get(seasonIndex).selected = true

            // The episode list is rebuilt for the new index, which also updates selectedSeasons,
            // before the header label changes.
            initEpisodesRecyclerView(seasonIndex)
            findViewById<AppCompatTextView>(R.id.txt_season).text =
                "فصل ${
                    seriesDetailResponse.seasons!![seasonIndex].title_fa!!.substring(
                        maxOf(
                            0,
                            seriesDetailResponse.seasons!![seasonIndex].title_fa!!.length-2
                        )
                    )
                }"
            return@setOnMenuItemClickListener true
        }
    }

    // Maps a menu label back to the index of its season
    private fun findSeasonPosition(season: MenuItem): Int {
        // Stays 0 when no label matches, so unknown items map to the first season.
        var position = 0
        // The loop runs over all seasons without breaking, so when two seasons share a label the
        // later index wins. Example: labels "…01" at 0 and 2 return 2.
        for (i in seriesDetailResponse.seasons!!.indices) {
            if ("فصل ${
                    seriesDetailResponse.seasons!![i].title_fa!!.substring(
                        maxOf(
                            0,
                            seriesDetailResponse.seasons!![i].title_fa!!.length-2
                        )
                    )
                }" == season.toString()
            ) {
                // This reads title_fa with !!, so a season with a null title throws here even
                // though the menu skipped it.
                position = i
            }
        }
        return position
    }

    private fun initEpisodesRecyclerView(seasonsPosition: Int) {
        // This is the only place selectedSeasons is assigned, so it always equals the index most
        // recently passed to this method.
        selectedSeasons=seasonsPosition
        // A two-column grid from RtlGridLayoutManager. A new adapter is created each time, so the
        // old season's items are dropped instead of diffed.
        findViewById<RecyclerView>(R.id.recycler_view_series_episodes).layoutManager =
            RtlGridLayoutManager(this, 2)
        // Requires useTitleEpisodes to be non-null. showAllItems = false makes this the short
        // list, while EpisodesActivity receives the full response.
        episodesAdapter =
            EpisodesAdapter(this, seriesDetailResponse.useTitleEpisodes!!, showAllItems = false)
        episodesAdapter.setOnItemClickListener(this)
        findViewById<RecyclerView>(R.id.recycler_view_series_episodes).itemAnimator =
            DefaultItemAnimator()

        // The 60/30 spacing decoration is attached only on the first call, since a RecyclerView
        // keeps decorations across adapter swaps.
        if (firstTime) {
            findViewById<RecyclerView>(R.id.recycler_view_series_episodes).addItemDecoration(
                SpacesItemDecoration(60, 30)
            )
            firstTime = false
        }

        findViewById<RecyclerView>(R.id.recycler_view_series_episodes).adapter =
            episodesAdapter
        // With no seasons, or an empty episode list for this season, the adapter is left empty and
        // nothing is submitted.
        if (seriesDetailResponse.seasons.isNullOrEmpty()) return else if (seriesDetailResponse.seasons!![seasonsPosition].episodes.isNullOrEmpty()) return else {
            episodesAdapter.submitList(seriesDetailResponse.seasons!![seasonsPosition].episodes)
            findViewById<RecyclerView>(R.id.recycler_view_series_episodes).setNestedScrollingEnabled(
                true
            )
            findViewById<RecyclerView>(R.id.recycler_view_series_episodes).setHasFixedSize(true)
        }
    }

    override fun onCastClick(cast: Cast, position: Int) {
        // A cast without a castId is ignored, because CastActivity needs the id.
        val castId = cast.castId
        if (castId != null) {
            goToCastActivity(castId)
        }
    }

    override fun onItemClick(note: MovieDetailResponse, position: Int) {
        // The checks run in order: coming soon shows a snackbar, a missing TOKEN opens login,
        // access plays the episode, and otherwise the package type chooses the purchase path.
        if (seriesDetailResponse.seasons!![seasonIndex].episodes?.get(position)?.isComingSoon == true) {
            val sanckBarLayout = findViewById<NestedScrollView>(R.id.root)
            UtilsMethod.showErrorSnackBar(
                "این قسمت به زودی برای پخش قرار می گیرد",
                sanckBarLayout,
                this
            )
        } else if (Hawk.get<Any?>("TOKEN") == null) {
            // Login is started for a result. onActivityResult refetches the details when it
            // returns RESULT_OK.
            goToLogin()
        } else {
            // Only an explicit hasAccess of true plays the episode. false or null both fall
            // through to the purchase branch.
            if (seriesDetailResponse.seasons?.get(seasonIndex)?.episodes?.get(position)?.hasAccess == true) {
                // Clears the selected flag on every episode of every season, so only one episode
                // is marked when the response is handed to the player. This needs each season's
                // episodes to be non-null.
                for (i in seriesDetailResponse.seasons!!.indices) {
                    for (j in seriesDetailResponse.seasons!![i].episodes!!.indices) {
                        seriesDetailResponse.seasons!![i].episodes?.get(j)?.selected = false
                    }
                }
                // The flag is set through selectedSeasons, while the id below is read through
                // seasonIndex. After a picker change both hold the same value.
                seriesDetailResponse.seasons!![selectedSeasons].episodes?.get(position)?.selected = true
                // The position is the index in the short list, and 0 is passed as the start
                // second.
                getExoPlayerJsonFromRaw(position,seriesDetailResponse.seasons?.get(seasonIndex)?.episodes?.get(position)?.id!!,0,seriesDetailResponse)
            } else {
                // Type 1 goes to the subscription purchase screen, 0 and 2 open the single-episode
                // dialog, and 3 and 4 open the ticket dialog with an expiry time. Any other value
                // or null does nothing.
                when (seriesDetailResponse.seasons!![seasonIndex].episodes?.get(position)?.packageType) {
                    1 -> goToBuySubscribe()
                    0, 2 -> showPopUpPerMovie(position)
                    3, 4 -> showPopUp(position)
                }
            }
        }


    }

    private fun getExoPlayerJsonFromRaw(position:Int,movieId: Int, lastSecond: Int,seriesDetailResponse: SeriesDetailResponse) {
        // The whole response travels to the player as Gson JSON, together with the episode and
        // season positions, so the player can work out the neighbouring episodes without a new
        // request.
        UtilsMethod.hideLoading(this)
        startActivity(Intent(this, PlayerActivity::class.java).apply {
            putExtra("movieId", movieId)
            putExtra("HAS_SERIES", "yes")
            putExtra("LAST_SEC", lastSecond)
            // The JSON includes the selected flags set in onItemClick just before this call.
            val json = Gson().toJson(seriesDetailResponse)
            putExtra("SINGLE_SERIES", json)
            putExtra("EPISODES_POSITION", position)
            putExtra("SEASON_POSITION", selectedSeasons)
        })
    }

    private fun showPopUpPerMovie(positionFilmToBuy: Int) {

        //create alert dialog
        val mDialog =
            AlertDialog.Builder(
                this
            )
        val inflater = layoutInflater
        val view: View = inflater.inflate(
            R.layout.alert_dialog_view_buy_ticket,
            null
        )
        mDialog.setView(view)
        mDialog.setCancelable(true)
        val btnPositive = view.findViewById<TextView>(R.id.btn_positive)
        val btnNegative = view.findViewById<TextView>(R.id.btn_negative)
        val describe = view.findViewById<TextView>(R.id.txt_view_describe_dialog)
        val title = view.findViewById<TextView>(R.id.txt_view_title)
        title.text = "خرید تک قسمت"
        // A null price becomes the text "null" before formatting, because toString is called on
        // the nullable value.
        val priceFa = UtilsMethod.priceFormat(seriesDetailResponse.seasons!![seasonIndex].episodes?.get(positionFilmToBuy)?.price.toString())
        describe.text =
            "کاربر عزیز بعد از خرید، " +
                    "به صورت نامحدود به این قسمت دسترسی خواهید داشت. " +
                    "هزینه خرید فیلم ${priceFa} تومان است."

        // The dialog is closed first. The request then asks for a payment url for this single
        // episode, and handleGetPackageUrlResponse opens that url.
        btnPositive.setOnClickListener { view ->
            alert.cancel()

            val id = seriesDetailResponse.seasons!![seasonIndex].episodes?.get(positionFilmToBuy)?.id!!
            getPackageUrl(id)
        }
        btnNegative.setOnClickListener { view -> alert.cancel() }

        //create alert dialog
        alert = mDialog.create()
        alert.show()
        // The size is applied after show, because the dialog window is laid out only then.
        // Example: a visible frame of 1080x2000 gives a dialog of 918x1200.
        val displayRectangle = Rect()
        val window = window
        window.decorView.getWindowVisibleDisplayFrame(displayRectangle)
        // The dialog width is 85% and the height 60% of the activity's visible display frame.
        alert.window!!.setLayout(
            (displayRectangle.width() * .85f).toInt(),
            (displayRectangle.height() * 0.60f).toInt()
        )

    }

    private fun showPopUp(positionFilmToBuy: Int) {

        //create alert dialog
        val mDialog =
            AlertDialog.Builder(
                this
            )
        val inflater = layoutInflater
        val view: View = inflater.inflate(
            R.layout.alert_dialog_view_buy_ticket,
            null
        )
        mDialog.setView(view)
        mDialog.setCancelable(true)
        val btnPositive = view.findViewById<TextView>(R.id.btn_positive)
        val btnNegative = view.findViewById<TextView>(R.id.btn_negative)
        val describe = view.findViewById<TextView>(R.id.txt_view_describe_dialog)
        val title = view.findViewById<TextView>(R.id.txt_view_title)
        title.text = "خرید بلیط"

        val priceFa = UtilsMethod.priceFormat(seriesDetailResponse.seasons!![seasonIndex].episodes?.get(positionFilmToBuy)?.price.toString())

        // Copied into the text as it is, so a null value shows up as "null" in the dialog.
        val cinemaExpireHour = seriesDetailResponse.seasons!![seasonIndex].episodes?.get(positionFilmToBuy)?.cinemaExpireHour
        describe.text =
            "مدت زمان دسترسی به فیلم های خریداری شده سینمایی " +
                    " ${cinemaExpireHour} ساعت خواهد بود " +
                    "و کاربران در این مدت می توانند فیلم خریداری شده را به صورت نامحدود تماشا کنند. " +
                    "پس از اتمام این مدت، فیلم از دسترسی کاربران گرامی خارج خواهد شد." +
                    " قیمت این فیلم $priceFa خواهد بود."

        // Unlike the single-episode dialog, this one reads episodes with !!, and the request goes
        // to the cinema-ticket url endpoint.
        btnPositive.setOnClickListener { view ->
            alert.cancel()

            val id = seriesDetailResponse.seasons!![seasonIndex].episodes!![positionFilmToBuy].id
            getPackageCinemaUrl(id)
        }
        btnNegative.setOnClickListener { view -> alert.cancel() }

        //create alert dialog
        alert = mDialog.create()
        alert.show()
        val displayRectangle = Rect()
        val window = window
        window.decorView.getWindowVisibleDisplayFrame(displayRectangle)
        alert.window!!.setLayout(
            (displayRectangle.width() * .85f).toInt(),
            (displayRectangle.height() * 0.60f).toInt()
        )

    }

    private fun getPackageCinemaUrl(movieId: Int) {
        // Each request launches in a new scope over the activity's coroutineContext. The loader
        // receives the activity so that it can reach the public handle methods.
        CoroutineScope(coroutineContext).launch {
            GetPackageCinemaUrlLambda(this@SeriesDetailActivity,movieId).load()
        }
    }

    private fun getSimilarSeasons(seriesID: Int) {
        CoroutineScope(coroutineContext).launch {
            GetSimilarSeasonsLambda(this@SeriesDetailActivity,seriesID).load()
        }
    }

    fun handleGetSimilarSeasons(result: DefaultResult.Ok<BaseListResponse<Item>>) {
        UtilsMethod.hideLoading(this)
        // The loading indicator is hidden both before and inside the main-thread block. Views are
        // touched only inside the block.
        CoroutineScope(Dispatchers.Main).launch {
            UtilsMethod.hideLoading(this@SeriesDetailActivity)
            recommendAdapter =
                RecommendAdapter(this@SeriesDetailActivity, "series")
            // A new adapter is built for every result, with the activity as its click listener for
            // recommended series.
            recommendAdapter.submitList(result.body.data)
            findViewById<RecyclerView>(R.id.recycler_view_recommend).adapter =
                recommendAdapter
            findViewById<RecyclerView>(R.id.recycler_view_recommend).layoutManager =
                LinearLayoutManager(this@SeriesDetailActivity, LinearLayoutManager.HORIZONTAL, false)
            recommendAdapter.setOnItemClickListener(this@SeriesDetailActivity)
        }
    }

    private fun getPackageUrl(id:Int) {
        CoroutineScope(coroutineContext).launch {
            GetPackageUrlLambda(this@SeriesDetailActivity,id).load()
        }
    }

    private fun goToBuySubscribe() {
        val intent = Intent(this, BuyPackageActivity::class.java)
        startActivity(intent)
    }

    private fun goToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        // Request code 1 is the one onActivityResult checks.
        startActivityForResult(intent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1 with RESULT_OK triggers a refetch. onResume also refetches when the
        // activity comes back to the front.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // Uses the id resolved earlier, so the page reloads with the state of the user who
                // just logged in.
                getSeriesDetails(defaultSeriesId)
            }
        }
    }

    private fun changeLike(contentId: Int, rank: Int) {
        CoroutineScope(coroutineContext).launch {
            changeLikeRequest(contentId,rank)
        }
    }

    override fun onResume() {
        super.onResume()

        // The player choice positions stored by other screens are cleared, so a new playback
        // starts with default quality, voice and subtitle.
        Hawk.delete("LAST_QUALITY_POSITION")
        Hawk.delete("LAST_VOICES_POSITION")
        Hawk.delete("LAST_SUBTITLE_POSITION")
        // Without a uri, the id comes from the seriesId extra, so an extra that is missing ends up
        // as 0. Both requests run on every resume.
        if (intent?.data == null) {
            defaultSeriesId = intent.getIntExtra("seriesId", 0)
            getSeriesDetails(defaultSeriesId!!)
            getSimilarSeasons(defaultSeriesId!!)
        } else {
            // handleUriIntent sets defaultSeriesId before the similar-series request below reads
            // it.
            intent.data?.toString()?.let { handleUriIntent(it) }
            getSimilarSeasons(defaultSeriesId)
        }
    }

    private fun getSeriesDetails(seriesId: Int) {
        // Loading is shown here. handleGetSeriesDetailResponse hides it after its 500 ms delay,
        // whatever the status.
        UtilsMethod.showLoading(this)
        CoroutineScope(coroutineContext).launch {
            GetSeriesDetailsLambda(this@SeriesDetailActivity,seriesId).load()
        }
    }

    private fun goToCastActivity(castId: Int) {
        val intent = Intent(this, CastActivity::class.java)
        intent.putExtra("CAST_ID", castId)
        startActivity(intent)
    }

    private fun handleUriIntent(value: String) {

        if (value.contains("series")) {
            // Example: "…/series/15?a=b" yields 15. The "serie/" branch serves uris that lack the
            // word series.
            defaultSeriesId = value.split("series/")[1].split("?")[0].toInt()
            getSeriesDetails(defaultSeriesId!!)
        } else {
            // Any uri that contains "series/" takes the branch above, so this one only sees the
            // short form.
            defaultSeriesId = value.split("serie/")[1].split("?")[0].toInt()
            getSeriesDetails(defaultSeriesId!!)
        }
    }

    override fun onDownloadClick(note: MovieDetailResponse, position: Int, itemView: View) {
        // Without a token, only a snackbar is shown and no request is made.
        if (Hawk.get<Any?>("TOKEN") == null) {
            val sanckBarLayout = findViewById<NestedScrollView>(R.id.root)
            UtilsMethod.showErrorSnackBar("ابتدا وارد شوید", sanckBarLayout, this)
        } else {
            UtilsMethod.showLoading(this)
            // Uses selectedSeasons and the list position. When the season or episode is missing,
            // no request runs and the loading indicator is left showing.
            seriesDetailResponse.seasons?.get(selectedSeasons)?.episodes?.get(position)?.let {
                getAddWatchDownload(
                    it.id, 0,
                    itemView,
                    position
                )
            }
        }
    }

    private fun getAddWatchDownload(entityId: Int, lastSeconds: Int, itemView: View, position: Int) {
        CoroutineScope(coroutineContext).launch {
            GetAddWatchDownloadLambda(this@SeriesDetailActivity,entityId,lastSeconds,position,itemView).load()
        }
    }

    private fun getDownload(itemView: View) {
        // The download state is kept as a tag on the item's download icon. An untagged icon is
        // treated as DOWNLOAD_START.
        if (itemView.findViewById<AppCompatImageView>(R.id.img_view_download).tag == null) {
            itemView.findViewById<AppCompatImageView>(R.id.img_view_download).tag =
                ExoDownloadState.DOWNLOAD_START
        }
        val exoDownloadTag =
            itemView.findViewById<AppCompatImageView>(R.id.img_view_download).tag as ExoDownloadState
        // The tag must be an ExoDownloadState, or the cast above throws.
        exoVideoDownloadDecision(exoDownloadTag)
    }

    private fun exoVideoDownloadDecision(downloadTag: ExoDownloadState?) {
        // The toast is shown when the tag is null or no video url is set, but a non-null tag still
        // goes on to the when below.
        if (downloadTag == null || videoUrl.isEmpty()) {
            UtilsMethod.makeToast(this, "لطفا دوباره امتحان کنید...")
        }
        if (downloadTag != null) {
            when (downloadTag) {
                // Only DOWNLOAD_START does real work. Every other state just shows a toast with
                // the state's name.
                ExoDownloadState.DOWNLOAD_START -> {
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
    }

    private fun fetchDownloadOptions() {
        UtilsMethod.hideLoading(this)
        // prepareDownloadOptions runs inside a main-dispatcher coroutine, so it may suspend while
        // the tracks are prepared.
        CoroutineScope(Dispatchers.Main).launch {
            prepareDownloadOptions()
        }
    }

    private fun goToDownloadActivity() {
        startActivity(Intent(this, DownloadActivity::class.java))
        // The download screen replaces this one, so going back from it does not return to this
        // detail page.
        finish()
    }

    fun shouldDownload(trackFormat: Format): Boolean {
        // Rejects 240-pixel tracks and keeps only H.264 video, comparing the mime type without
        // regard to case. Example: a 480p H.264 format passes, while a 240p one or an HEVC one
        // fails.
        return trackFormat.height != 240 && (trackFormat.sampleMimeType.equals(
            MimeTypes.VIDEO_H264,
            true
        ))
    }

    fun showDownloadOptionsDialog(
        myDownloadHelper: DownloadHelper?,
        trackKeys: MutableList<TrackKey>
    ) {
        // Cleared first, so repeated calls do not add labels from an earlier track list.
        optionsToDownload.clear()
        for (i in trackKeys.indices) {
            val trackKey = trackKeys[i]
            // Estimated size in bytes is bitrate in bits per second times duration, divided by 8.
            // Example: 1,000,000 bps over 600 s is 75,000,000 bytes. The duration comes from the
            // watch response.
            val totalSize = AppUtil.formatFileSize(
                trackKey.trackFormat.bitrate.toLong() * videoDurationInSeconds / 8
            )
            // Each label is the formatted size in parentheses followed by the track height, with
            // the text in the same order as trackKeys.
            val text = " (" + totalSize + ")  " + trackKeys[i].trackFormat.height
            optionsToDownload.add(i, text)
        }
        val downloadBottomSheetFragment =
            DownloadBottomSheetFragment(optionsToDownload, object :
                DownloadBottomSheetFragment.EventListener {
                override fun onQualityClick(position: Int) {
                    // qualityParams caps video size and bitrate at the chosen track key's format and
                    // takes the highest track under them (the chosen one, not every lower one too),
                    // and those caps are applied to every period.
                    val firstTrackKey: TrackKey = trackKeys[position]
                    qualityParams = trackSelector.parameters
                        .buildUpon()
                        .setMaxVideoSize(
                            firstTrackKey.trackFormat.width,
                            firstTrackKey.trackFormat.height
                        )
                        .setMaxVideoBitrate(firstTrackKey.trackFormat.bitrate)
                        .setForceHighestSupportedBitrate(true)
                        .build()
                    // For every period, the previous selections are cleared, and then the capped
                    // parameters are added once for each renderer.
                    for (periodIndex in 0 until myDownloadHelper!!.periodCount) {
                        val mappedTrackInfo = myDownloadHelper.getMappedTrackInfo(periodIndex)
                        myDownloadHelper.clearTrackSelections(periodIndex)
                        for (i in 0 until mappedTrackInfo.rendererCount) {
                            myDownloadHelper.addTrackSelection(periodIndex, qualityParams!!)
                        }
                    }
                    val downloadRequest =
                        myDownloadHelper.getDownloadRequest(
                            Util.getUtf8Bytes(videoUrl)
                        )
                    // When the selection yields no stream keys, the request is dropped without a
                    // message, and nothing is downloaded.
                    if (downloadRequest.streamKeys.isEmpty()) {
                        return
                    }
                    // The request id is the UTF-8 bytes of videoUrl, so the same url always maps
                    // to the same download entry.
                    startDownload(downloadRequest)
                }

            })
        downloadBottomSheetFragment.show(supportFragmentManager, "")
    }

    private fun startDownload(downloadRequest: DownloadRequest) {


        // When the request uri is empty, only a retry toast is shown. The download list and the
        // manager are left untouched.
        if (downloadRequest.uri?.toString().isNullOrEmpty()) {
            UtilsMethod.makeToast(this, "لطفا دوباره امتحان کنید...")
        } else {
            // When a saved list exists, it replaces the in-memory list and the new item goes at
            // the end. Otherwise the item is inserted at index 0, which is also the last index
            // when the list is empty.
            if (Hawk.contains("DOWNLOAD_VIDEO_LIST")) {
                downloadItems = Hawk.get("DOWNLOAD_VIDEO_LIST")
                downloadItems.add(
                    DownloadItems(
                        videoId,
                        videoName,
                        videoUrl,
                        true,
                        subtitlePath,
                        defaultVoice,
                        videoLang,
                        videoDurationInSeconds
                    )
                )
            } else {
                downloadItems.add(
                    0, DownloadItems(
                        videoId,
                        videoName,
                        videoUrl,
                        true,
                        subtitlePath,
                        defaultVoice,
                        videoLang,
                        videoDurationInSeconds
                    )
                )
            }
            // The manager is handed the request before the app-wide list and the saved list are
            // updated.
            downloadManager!!.addDownload(downloadRequest)
            // The item taken is the one at the last index, which the append above puts there.
            AppKanape.getInstance().videoModels.add(downloadItems[downloadItems.size - 1])
            Timber.d("startDownload: $downloadItems")
            // The whole list is written back under the same key, so the next startDownload sees
            // this item.
            Hawk.put("DOWNLOAD_VIDEO_LIST", downloadItems)
            goToDownloadActivity()
        }

    }

    private fun setOnClickListener() {
        // Every listener is attached before the details arrive. Like, dislike, share, bookmark,
        // awards and the episodes screen all read seriesDetailResponse or popupSeasons, which
        // fillPage sets.
        findViewById<AppCompatImageView>(R.id.ic_like).setOnClickListener {
            onLikeClick()
        }

        findViewById<AppCompatImageView>(R.id.ic_dislike).setOnClickListener {
            onDisLikeClick()
        }

        findViewById<AppCompatImageView>(R.id.ic_comment).setOnClickListener {
            scrollToComments()
        }

        findViewById<AppCompatImageView>(R.id.ic_share).setOnClickListener {
            shareSeriesLink()
        }

        findViewById<AppCompatImageView>(R.id.img_view_back).setOnClickListener {
            finish()
        }

        findViewById<AppCompatImageView>(R.id.ic_bookmark).setOnClickListener {
            onBookmarkClick()
        }

        // popupSeasons is created in initSeasonsSpinner, which fillPage runs, so this tap needs a
        // loaded series.
        findViewById<LinearLayout>(R.id.layout_chose_season).setOnClickListener {
            popupSeasons.show()
        }

        findViewById<LinearLayout>(R.id.layout_awards).setOnClickListener {
            openAwardsDialog()
        }

        findViewById<LinearLayout>(R.id.layout_see_all_episodes).setOnClickListener {
            goToEpisodesActivity()
        }

        // The "more" link hides itself and raises the description to 10 lines. No listener here
        // shrinks it again.
        findViewById<AppCompatTextView>(R.id.txt_des_more).setOnClickListener {
            findViewById<AppCompatTextView>(R.id.txt_des_more).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.txt_des).maxLines = 10
        }
    }

    private fun goToEpisodesActivity() {
        val intent = Intent(this, EpisodesActivity::class.java)
        val gson= Gson()
        // EpisodesActivity receives the full response as JSON under SERIES_DETAILS, including the
        // selected flags currently held.
        val json = gson.toJson(seriesDetailResponse)
        intent.putExtra("SERIES_DETAILS", json)
        startActivity(intent)
    }

    private fun openAwardsDialog() {
        val awards = seriesDetailResponse.awards
        val dialog = AwardsDialogFragment(awards)
        dialog.show(supportFragmentManager, "")
    }

    private fun shareSeriesLink() {
        UtilsMethod.shareMessageInSosial(
            this, UtilsMethod.getMovieShareMessage(
                this,
                seriesDetailResponse.id.toString(),
                "series"
            )
        )
    }

    private fun onDisLikeClick() {
        if (Hawk.get<Any?>("TOKEN") == null) {
            val sanckBarLayout = findViewById<NestedScrollView>(R.id.root)
            UtilsMethod.showErrorSnackBar("ابتدا وارد شوید", sanckBarLayout, this)
        } else {
            dislikeIsSelected()
            // The dislike icon is updated right away, before the server answers.
            // handleChangeLikeResponse later writes only the counts. Rank 0 means dislike.
            changeLike(seriesDetailResponse.id, 0)
        }
    }

    private fun onLikeClick() {
        if (Hawk.get<Any?>("TOKEN") == null) {
            val sanckBarLayout = findViewById<NestedScrollView>(R.id.root)
            UtilsMethod.showErrorSnackBar("ابتدا وارد شوید", sanckBarLayout, this)
        } else {
            likeIsSelected()
            // Rank 1 means like, with the same optimistic icon update as for dislike.
            changeLike(seriesDetailResponse.id, 1)
        }
    }

    fun handleRequestException(result: DefaultResult.Exception) {
        UtilsMethod.hideLoading(this)
        CoroutineScope(Dispatchers.Main).launch {
            // The exception is turned into a message by UtilsMethod.checkException on the main
            // dispatcher before it is shown as a toast.
            val error = result.exception?.let {
                UtilsMethod.checkException(it, this@SeriesDetailActivity)
            }
            UtilsMethod.makeToast(
                this@SeriesDetailActivity,
                error.toString()
            )
        }
    }

    fun handleRequestError(result: DefaultResult.Error<*>) {
        UtilsMethod.hideLoading(this)
        // Requires the error to carry an exception. A 401 drops the stored TOKEN and USER_INFO and
        // asks the user to log in.
        if (result.exception!!.code() == 401) {
            Hawk.delete("TOKEN")
            Hawk.delete("USER_INFO")
            UtilsMethod.makeToast(this, "لطفا ابتدا وارد شوید")
        } else {
            // Other codes go to UtilsMethod.checkError with the HTTP code and the error body's
            // message. This requires both response and bodyError to be non-null.
            CoroutineScope(Dispatchers.Main).launch {
                UtilsMethod.checkError(
                    result.response!!.code(),
                    result.bodyError!!.message.toString(),
                    this@SeriesDetailActivity
                )
            }
        }
    }

    fun handleGetPackageCinemaUrlResponse(result: DefaultResult.Ok<BaseResponse<BuyPackageResponse>>) {
        UtilsMethod.hideLoading(this)
        CoroutineScope(Dispatchers.Main).launch {
            // On success, the returned url is opened with ACTION_VIEW, so payment happens outside
            // this activity. On failure, the server message is shown as a toast.
            if (result.body.status) {
                UtilsMethod.hideLoading(this@SeriesDetailActivity)
                val url = result.body.data?.url
                val urntw = Uri.parse(url)
                val intent2 = Intent(Intent.ACTION_VIEW, urntw)
                startActivity(intent2)
            } else {
                UtilsMethod.hideLoading(this@SeriesDetailActivity)
                Toast.makeText(
                    this@SeriesDetailActivity,
                    result.body.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    fun handleGetSeriesDetailResponse(result: DefaultResult.Ok<BaseResponse<SeriesDetailResponse>>) {
        CoroutineScope(Dispatchers.Main).launch {
            // Waits 500 ms before hiding loading and filling the page. The response is stored only
            // after that wait.
            delay(500)
            UtilsMethod.hideLoading(this@SeriesDetailActivity)
            if (result.body.status) {
                seriesDetailResponse = result.body.data!!
                // The same response is saved under SINGLE_SERIES for code elsewhere that reads it
                // from storage.
                Hawk.put("SINGLE_SERIES", result.body.data)
                // Genres are set before fillPage. fillPage hides the loading indicator once all
                // its lists are built.
                initGenresRecyclerView()
                fillPage()
            } else {
                Toast.makeText(
                    this@SeriesDetailActivity,
                    result.body.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun initGenresRecyclerView() {
        findViewById<RecyclerView>(R.id.recycler_view_genres).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recycler_view_genres).setHasFixedSize(true)
        // Requires genres to be non-null. The adapter gets this activity as its click listener.
        genresAdapter =
            seriesDetailResponse.genres?.let {
                GenresAdapter(
                    it,
                    this
                )
            }!!
        findViewById<RecyclerView>(R.id.recycler_view_genres).adapter =
            genresAdapter
    }

    fun handleAddWatchDownloadResponse(result: DefaultResult.Ok<BaseResponse<AddWatchResponse>>,position: Int, itemView: View) {
        UtilsMethod.hideLoading(this)
        CoroutineScope(Dispatchers.Main).launch {
            // Nothing happens unless status is true and hasAccess is true. In every other case
            // only the loading indicator is hidden.
            if (result.body.status) {
                // Requires data to be non-null, since hasAccess is read with !!.
                if (result.body.data?.hasAccess!!) {
                    addWatchResponse = result.body.data!!
                    if (addWatchResponse.m3u8Path != null) {

                        UtilsMethod.hideLoading(this@SeriesDetailActivity)

                        // The playback details are also stored under fixed keys, for other screens
                        // to read back.
                        Hawk.put("SECOND_INTERVAL", lastSecond)
                        Hawk.put("HAS_MOVIES", "MOVIES")
                        Hawk.put("ADD_WATCH", addWatchResponse)
                        Hawk.put("M3U8_PAth", addWatchResponse.m3u8Path)
                        videoUri = Uri.parse(addWatchResponse.m3u8Path)

                        // Only the first subtitle is used, both for the stored url and for
                        // videoLang. Without subtitles, subtitlePath is reset while videoLang
                        // keeps its earlier value.
                        if (!addWatchResponse.subtitles.isNullOrEmpty()) {
                            Hawk.put(
                                "SUBTITLE_PATH", UtilsMethod.makeSubtitleUrl(
                                    addWatchResponse.subtitles!![0],
                                    addWatchResponse.movieId
                                )
                            )
                            subtitlePath = UtilsMethod.makeSubtitleUrl(
                                addWatchResponse.subtitles!![0],
                                addWatchResponse.movieId
                            )
                            videoLang = addWatchResponse.subtitles!![0].lang!!
                        } else {
                            subtitlePath = ""
                        }

                        // Requires defaultVoice and, below, movieLength to be non-null.
                        defaultVoice = addWatchResponse.defaultVoice!!

                        videoId = addWatchResponse.movieId
                        // Numbers are shown counting from 1. Example: seasonIndex 0 and position 2
                        // produce season 1, episode 3 after the Persian title.
                        videoName =
                            seriesDetailResponse.titleFa!! + " فصل ${seasonIndex+1}  قسمت  ${position+1}"

                        // videoUrl and videoDurationInSeconds must be set before getDownload,
                        // because the options sheet and startDownload read them.
                        videoUrl = addWatchResponse.m3u8Path!!
                        videoDurationInSeconds = addWatchResponse.movieLength!!
                        // The item view passed along from onDownloadClick holds the icon whose tag
                        // chooses the download action.
                        getDownload(itemView)

                    } else {
                        UtilsMethod.hideLoading(this@SeriesDetailActivity)
                        UtilsMethod.makeToast(this@SeriesDetailActivity, "فایل فیلم موجود نمی باشد.")
                    }
                }
            }
        }
    }

    fun handleChangeLikeResponse(result: DefaultResult.Ok<BaseResponse<RankResponse>>) {
        CoroutineScope(Dispatchers.Main).launch {
            if (result.body.status) {
                findViewById<AppCompatTextView>(R.id.txt_like_count).text =
                    result.body.data?.likeCount.toString()
                findViewById<AppCompatTextView>(R.id.txt_dislike_count).text =
                    result.body.data?.dislikeCount.toString()

            } else {
                Toast.makeText(
                    this@SeriesDetailActivity,
                    result.body.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    fun handleGetPackageUrlResponse(result: DefaultResult.Ok<BaseResponse<BuyPackageResponse>>) {
        UtilsMethod.hideLoading(this)
        CoroutineScope(Dispatchers.Main).launch {
            if (result.body.status) {
                UtilsMethod.hideLoading(this@SeriesDetailActivity)
                val url = result.body.data?.url
                val urntw = Uri.parse(url)
                val intent2 = Intent(Intent.ACTION_VIEW, urntw)
                startActivity(intent2)
            } else {
                UtilsMethod.hideLoading(this@SeriesDetailActivity)
                Toast.makeText(
                    this@SeriesDetailActivity,
                    result.body.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun hideStatusBar() {
        // This repeats the call from onCreate and runs before setContentView, where a window
        // feature request is still allowed.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The fullscreen flag hides the status bar, and FLAG_KEEP_SCREEN_ON stops the screen from
        // timing out while this page is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onBackPressed() {
        // finish is called directly, so the comment fragment's back-stack entry is never popped
        // and one press leaves the screen.
        finish()
    }

    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped by ViewPump so that its interceptors run during view
        // inflation.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    private fun onBookmarkClick() {
        if (Hawk.get<Any?>("TOKEN") == null) {
            val sanckBarLayout = findViewById<NestedScrollView>(R.id.root)
            UtilsMethod.showErrorSnackBar("ابتدا وارد شوید", sanckBarLayout, this)
        } else {
            // The local flag, not the bookmark icon, decides between removing and adding. Whatever
            // updates the flag after a request decides the next tap's action.
            if (isSeriesFavorite) {
                removeFromFavorite(seriesDetailResponse.id)
            } else {
                addToFavorite(seriesDetailResponse.id)
            }
        }
    }

    private fun removeFromFavorite(contentId: Int) {
        CoroutineScope(coroutineContext).launch {
            RemoveFromFavoriteTask(this@SeriesDetailActivity,contentId).run()
        }
    }

    private fun addToFavorite(contentId: Int) {
        CoroutineScope(coroutineContext).launch {
            addToFavoriteRequest(contentId)
        }
    }


    override fun onGenresItemClickListener(position: Int, list: List<Int>) {
    }

    override fun onItemClick(note: Item) {
        val seriesId= note.id
        // A recommended series opens another detail page for that id.
        UtilsMethod.gotoSerieseDetails(seriesId,this)
    }
}
