/*
 * Shows a series' episodes one season at a time in a two-column grid and routes each tap to
 * playback, login, a purchase flow or an ExoPlayer download. Each resume re-reads the series JSON
 * from the intent extra and fetches the details again; the success handler sets up the download
 * manager, fills the grid and builds the season popup. The chosen season lives in seasonIndex, and
 * selectedSeasons is set to the same value whenever the grid is rebuilt. A download runs as a
 * chain: an add-watch request fills the video fields, the icon's tag picks the action, a quality
 * dialog caps track selection, and startDownload queues the request, stores it in the saved
 * download list and opens the download screen.
 */
package ir.cyverio.kanape.ui.seriesDetails

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.DefaultItemAnimator

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk

import dagger.hilt.android.AndroidEntryPoint

import ir.cyverio.kanape.R
import ir.cyverio.kanape.AppKanape
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.DownloadItems
import ir.cyverio.kanape.models.response.AddWatchResponse
import ir.cyverio.kanape.models.response.BuyPackageResponse
import ir.cyverio.kanape.models.response.MovieDetailResponse
import ir.cyverio.kanape.models.response.SeriesDetailResponse
import ir.cyverio.kanape.ui.auth.LoginActivity
import ir.cyverio.kanape.ui.buyPackage.BuyPackageActivity
import ir.cyverio.kanape.ui.download.AppUtil
import ir.cyverio.kanape.ui.download.DownloadActivity
import ir.cyverio.kanape.ui.download.DownloadTracker
import ir.cyverio.kanape.ui.download.ExoDownloadState
import ir.cyverio.kanape.ui.download.TrackKey
import ir.cyverio.kanape.ui.download.kanapeDownloadService
import ir.cyverio.kanape.ui.exoplayer.PlayerActivity
import ir.cyverio.kanape.ui.seriesDetails.adapter.EpisodesAdapter
import ir.cyverio.kanape.utils.RtlGridLayoutManager
import ir.cyverio.kanape.utils.SpacesItemDecoration
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.network.DefaultResult

import kotlinx.android.synthetic.main.activity_episodes.*
import kotlinx.android.synthetic.main.toolbar_layout.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.math.max

import timber.log.Timber

@AndroidEntryPoint
class EpisodesActivity : Hilt_EpisodesActivity(SeriesDetailsViewModel::class.java), EpisodesAdapter.OnItemClickListener {
    /**
     * Rebuilt on each successful details fetch by initSeasonsSpinner, so the popup always reflects
     * the latest seasons list.
     */
    private lateinit var popupSeasons: PopupMenu
    /**
     * Index into seriesDetailResponse.seasons for the season on screen. It survives onResume, so
     * the label and grid return to the last season picked.
     */
    private var seasonIndex = 0
    /**
     * Filled from the add-watch response. It is multiplied by each track's bitrate to estimate
     * download sizes, and it is also saved with the download entry.
     */
    private var videoDurationInSeconds = 0
    private var videoId = 0
    /**
     * Ensures the spacing decoration is added only once. RecyclerView decorations stack, so adding
     * one on every rebuild would widen the gaps each time.
     */
    private var firstTime: Boolean = true
    private lateinit var episodesAdapter: EpisodesAdapter
    internal lateinit var pDialog: ProgressDialog
    /**
     * Set to the index passed to initEpisodesRecyclerView. Because every call passes seasonIndex,
     * the two values match after each rebuild.
     */
    private var selectedSeasons: Int = 0
    lateinit var seriesDetailResponse: SeriesDetailResponse
    /**
     * Holds whichever purchase dialog is currently open, so its button listeners can cancel it.
     * The listeners only run after create() has assigned it.
     */
    private lateinit var alert: AlertDialog

    private var subtitlePath = ""

    internal var videoUrl = ""
    private lateinit var addWatchResponse: AddWatchResponse
    internal lateinit var dataSourceFactory: DataSource.Factory
    internal lateinit var myDownloadHelper: DownloadHelper
    /**
     * Track options for the quality dialog. This field is separate from the trackKeys parameter of
     * showDownloadOptionsDialog, which shadows it there.
     */
    internal var trackKeys = ArrayList<TrackKey>()
    private var optionsToDownload = ArrayList<String>()
    private lateinit var qualityParams: DefaultTrackSelector.Parameters
    private lateinit var trackSelector: DefaultTrackSelector
    private lateinit var trackSelectorParameters: DefaultTrackSelector.Parameters
    private lateinit var downloadTracker: DownloadTracker
    private lateinit var downloadManager: DownloadManager
    private var videoName = ""
    /**
     * Stays -1 until an add-watch response supplies the default voice for the download entry.
     */
    private var defaultVoice = -1
    private var videoLang = ""

    /**
     * Starts empty. startDownload replaces it with the stored list whenever one exists under
     * DOWNLOAD_VIDEO_LIST.
     */
    private var downloadItems: MutableList<DownloadItems> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, so both this call and
        // hideStatusBar come before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.hideStatusBar()
        setContentView(R.layout.activity_episodes)


        // popupSeasons exists only after initSeasonsSpinner runs on a successful fetch. A click
        // before that does nothing.
        layout_chose_season.setOnClickListener {
            if (::popupSeasons.isInitialized) popupSeasons.show()
        }

        img_view_back.setOnClickListener {
            this.onBackPressed()
        }


        // Builds the track selector that the quality dialog later uses as its base parameters.
        init()


    }


    override fun onResume() {
        super.onResume()
        // Parses the series passed in by the caller again on every resume, then the fetch below
        // replaces it with the server copy on success.
        seriesDetailResponse = Gson().fromJson(intent.extras?.getString("SERIES_DETAILS"), SeriesDetailResponse::class.java)

        // Until the fetch returns, the label is set from the intent copy using the remembered
        // seasonIndex.
        if (!seriesDetailResponse.seasons.isNullOrEmpty()) {
            // the season label shows only the last two characters of the Persian title
            txt_season.text = "فصل " + seriesDetailResponse.seasons!![seasonIndex].title_fa!!.substring(max(seriesDetailResponse.seasons!![seasonIndex].title_fa!!.length - 2, 0))
        }


        // Fetches again on every resume, so after returning from login or a purchase the access
        // flags are refreshed.
        getSeriesDetails(seriesDetailResponse.id)

    }

    private fun getSeriesDetails(serId: Int) {
        UtilsMethod.showLoading(this)
        // runSeriesDetails reports back through handleGetSeriesDetailResponse, handleRequestError
        // or handleRequestException, and each of these hides the loading indicator.
        CoroutineScope(coroutineContext).launch {
            runSeriesDetails(serId)
        }
    }


    /**
     * Only a true status replaces the series and rebuilds the screen; otherwise the server message
     * is shown and the previous data stays.
     */
    internal fun handleGetSeriesDetailResponse(it: DefaultResult.Ok<BaseResponse<SeriesDetailResponse>>) {
        UtilsMethod.hideLoading(this)
        CoroutineScope(Dispatchers.Main).launch {
            UtilsMethod.hideLoading(this@EpisodesActivity)
            if (it.body.status) {
                seriesDetailResponse = it.body.data!!
                // Runs before any download can start, because startDownload needs downloadManager,
                // which is a lateinit assigned here.
                setData()
                initEpisodesRecyclerView(seasonIndex)
                initSeasonsSpinner()
            } else
                Toast.makeText(this@EpisodesActivity, it.body.message, Toast.LENGTH_SHORT).show()

        }

    }

    private fun init() {
        // Uses adaptive selection with default parameters. onQualityClick later narrows these
        // parameters per download instead of replacing them.
        val trackSelectionFactory = AdaptiveTrackSelection.Factory()
        trackSelector = DefaultTrackSelector(trackSelectionFactory)
        trackSelectorParameters = DefaultTrackSelector.ParametersBuilder().build()
        trackSelector.parameters = trackSelectorParameters

    }

    private fun initSeasonsSpinner() {
        // Anchors the popup to the season chooser. The inflated season_list menu comes first, then
        // one item per season is added after it.
        popupSeasons = PopupMenu(this, layout_chose_season)
        val inflater: MenuInflater = popupSeasons.menuInflater
        inflater.inflate(R.menu.season_list, popupSeasons.menu)


        if (!seriesDetailResponse.seasons.isNullOrEmpty()) {
            for (i in 0 until seriesDetailResponse.seasons!!.size) {
                // A season with a null Persian title gets no menu item, so menu positions can
                // differ from season indices. That is why clicks are matched by text, not by
                // position.
                if (seriesDetailResponse.seasons!![i].title_fa != null) {
                    popupSeasons.menu.add("فصل " + seriesDetailResponse.seasons!![i].title_fa!!.substring(max(seriesDetailResponse.seasons!![i].title_fa!!.length - 2, 0)))

                }
            }
        }

        // On a click, the season whose label matches the item text becomes current, its isSelected
        // flag is the only one set, and then the grid and label are refreshed.
        popupSeasons.setOnMenuItemClickListener { item ->

            seasonIndex = findSeasonPosition(item)

            seriesDetailResponse.seasons?.get(seasonIndex)

            for (add in 0 until seriesDetailResponse.seasons?.size!!) {
                seriesDetailResponse.seasons!![add].isSelected = false
            }
            seriesDetailResponse.seasons!![seasonIndex].isSelected = true

            initEpisodesRecyclerView(seasonIndex)
            txt_season.text = "فصل " + seriesDetailResponse.seasons!![seasonIndex].title_fa!!.substring(max(seriesDetailResponse.seasons!![seasonIndex].title_fa!!.length - 2, 0))

            true
        }

    }

    /**
     * Compares the clicked item's text with each season's rebuilt label and keeps the last index
     * that matches, or 0 if none match. For example, titles whose last two characters are the same
     * produce the same label, so the later season is returned.
     */
    private fun findSeasonPosition(item: MenuItem): Int {
        var pos = 0
        for (i in seriesDetailResponse.seasons!!.indices)
            if ("فصل " + seriesDetailResponse.seasons!![i].title_fa!!.substring(max(seriesDetailResponse.seasons!![i].title_fa!!.length - 2, 0)) == item.toString())
                pos = i
        return pos
    }


    private fun initEpisodesRecyclerView(index: Int) {

        selectedSeasons = index

        // A new two-column right-to-left grid and a new adapter are created on every season
        // change, so no old list remains in the adapter.
        recycler_view_series_episodes.layoutManager = RtlGridLayoutManager(this, 2)
        episodesAdapter = EpisodesAdapter(this, seriesDetailResponse.useTitleEpisodes!!, true)
        episodesAdapter.setOnItemClickListener(this)
        recycler_view_series_episodes.itemAnimator = DefaultItemAnimator()
        if (firstTime) {
            recycler_view_series_episodes.addItemDecoration(SpacesItemDecoration(60, 30))
            firstTime = false
        }

        recycler_view_series_episodes.adapter = episodesAdapter
        // An episode list is submitted only when both the seasons and the chosen season's episodes
        // are non-empty; otherwise the new adapter stays empty.
        if (!(seriesDetailResponse.seasons.isNullOrEmpty()) && !(seriesDetailResponse.seasons?.get(index)?.episodes.isNullOrEmpty())) {
            episodesAdapter.submitList(seriesDetailResponse.seasons?.get(index)?.episodes)
            recycler_view_series_episodes.isNestedScrollingEnabled = true
            recycler_view_series_episodes.setHasFixedSize(true)
        }

    }


    @SuppressLint("SourceLockedOrientationActivity")
    private fun hideStatusBar() {
        // Makes the window fullscreen and keeps the screen on while this activity is showing.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    }


    /**
     * Checks run in order: a coming-soon episode shows a snackbar, a missing stored token leads to
     * login, an episode with access goes to the player, and any other episode is routed by
     * packageType. Types 1, 0, 2, 3 and 4 are handled; any other value does nothing.
     */
    override fun onItemClick(note: MovieDetailResponse, position: Int) {
        if (seriesDetailResponse.seasons!![seasonIndex].episodes?.get(position)?.isComingSoon == true) {
            UtilsMethod.showErrorSnackBar("این قسمت به زودی برای پخش قرار می گیرد", findViewById<View>(android.R.id.content), this)
            return
        }
        if (Hawk.get<String>("TOKEN") == null) {
            goToLogin()
            return
        }

        if (seriesDetailResponse.seasons?.get(seasonIndex)?.episodes?.get(position)?.hasAccess == true) {

            // Clears isSelected on every episode of every season, then marks only the tapped one,
            // so the serialized series handed to the player carries exactly one selected episode.
            for (i in seriesDetailResponse.seasons?.indices!!)
                for (j in seriesDetailResponse.seasons!![i].episodes?.indices ?: IntRange.EMPTY)
                    seriesDetailResponse.seasons!![i].episodes?.get(j)?.isSelected = false

            seriesDetailResponse.seasons!![selectedSeasons].episodes?.get(position)?.isSelected = true

            // Starts playback from second 0 for this episode.
            goToPlayer(position, seriesDetailResponse.seasons?.get(seasonIndex)?.episodes?.get(position)?.id!!, 0, seriesDetailResponse)
            return
        }


        when (seriesDetailResponse.seasons!![seasonIndex].episodes?.get(position)?.packageType) {
            1 -> {
                goToBuySubscribe()
            }
            0, 2 -> {
                showPopUpPerMovie(position)
            }
            3, 4 -> {
                showPopUp(position)
            }
        }

    }

    private fun goToLogin() {
        // Uses request code 1; the refetch in onResume picks up the new login state when this
        // activity comes back.
        startActivityForResult(Intent(this, LoginActivity::class.java), 1)
    }

    private fun goToBuySubscribe() {
        startActivity(Intent(this, BuyPackageActivity::class.java))
    }

    /**
     * Passes the whole series as JSON along with the episode and season positions, so the player
     * can locate the same episode inside that data.
     */
    private fun goToPlayer(position: Int, movieId: Int, lastSecond: Int, seriesDetailResponse: SeriesDetailResponse) {
        UtilsMethod.hideLoading(this)
        val i = Intent(this, PlayerActivity::class.java)
        i.putExtra("movieId", movieId)
        i.putExtra("HAS_SERIES", "yes")
        i.putExtra("LAST_SEC", lastSecond)
        i.putExtra("SINGLE_SERIES", Gson().toJson(seriesDetailResponse))
        i.putExtra("EPISODES_POSITION", position)
        i.putExtra("SEASON_POSITION", selectedSeasons)
        startActivity(i)
    }


    /**
     * Shows the single-episode purchase dialog with the episode's formatted price. Confirming
     * closes it and requests a payment URL through getPackageUrl.
     */
    private fun showPopUpPerMovie(pos: Int) {
        val mDialogView: View
        val dialog_builder = AlertDialog.Builder(this)
        val inflater = this.layoutInflater
        mDialogView = inflater.inflate(R.layout.alert_dialog_view_buy_ticket, null)

        dialog_builder.setView(mDialogView)
        dialog_builder.setCancelable(true)
        val btnOkay = mDialogView.findViewById<TextView>(R.id.btn_positive)
        val btnCancel = mDialogView.findViewById<TextView>(R.id.btn_negative)
        val textView = mDialogView.findViewById<TextView>(R.id.txt_view_describe_dialog)
        val textViewTitle = mDialogView.findViewById<TextView>(R.id.txt_view_title)
        textViewTitle.text = "خرید تک قسمت"
        textView.text = "کاربر عزیز بعد از خرید، به صورت نامحدود به این قسمت دسترسی خواهید داشت. هزینه خرید فیلم ${UtilsMethod.priceFormat(seriesDetailResponse.seasons!![seasonIndex].episodes?.get(pos)?.price.toString())} تومان است."


        btnOkay.setOnClickListener {

            alert.cancel()
            getPackageUrl(seriesDetailResponse.seasons!![seasonIndex].episodes?.get(pos)?.id!!)

        }
        btnCancel.setOnClickListener {

            alert.cancel()

        }
        // The dialog must be shown before its window is resized. It is sized to 85% of the visible
        // frame's width and 60% of its height; for example, a 1080 by 2000 frame gives 918 by
        // 1200.
        alert = dialog_builder.create()
        alert.show()
        val displayRectangle = Rect()
        val window = this.window
        window.decorView.getWindowVisibleDisplayFrame(displayRectangle)

        alert.window!!.setLayout((displayRectangle.width() * 0.85f).toInt(), (displayRectangle.height() * 0.6f).toInt())

    }


    /**
     * Shows the time-limited ticket dialog, which includes the episode's cinemaExpireHour and
     * price. Confirming requests the URL through getPackageCinemaUrl.
     */
    private fun showPopUp(pos: Int) {
        val mDialogView: View
        val dialog_builder = AlertDialog.Builder(this)
        val inflater = this.layoutInflater
        mDialogView = inflater.inflate(R.layout.alert_dialog_view_buy_ticket, null)


        dialog_builder.setView(mDialogView)
        dialog_builder.setCancelable(true)
        val btnOkay = mDialogView.findViewById<TextView>(R.id.btn_positive)
        val btnCancel = mDialogView.findViewById<TextView>(R.id.btn_negative)
        val textView = mDialogView.findViewById<TextView>(R.id.txt_view_describe_dialog)
        val textViewTitle = mDialogView.findViewById<TextView>(R.id.txt_view_title)
        textViewTitle.text = "خرید بلیط"

        val price = UtilsMethod.priceFormat(seriesDetailResponse.seasons!![seasonIndex].episodes?.get(pos)?.price.toString())
        textView.text = "مدت زمان دسترسی به فیلم های خریداری شده سینمایی  ${seriesDetailResponse.seasons!![seasonIndex].episodes?.get(pos)?.cinemaExpireHour} ساعت خواهد بود و کاربران در این مدت می توانند فیلم خریداری شده را به صورت نامحدود تماشا کنند. پس از اتمام این مدت، فیلم از دسترسی کاربران گرامی خارج خواهد شد. قیمت این فیلم $price خواهد بود."



        btnOkay.setOnClickListener {

            alert.cancel()
            getPackageCinemaUrl(seriesDetailResponse.seasons!![seasonIndex].episodes!![pos].id)

        }
        btnCancel.setOnClickListener {

            alert.cancel()

        }

        alert = dialog_builder.create()
        alert.show()
        val displayRectangle = Rect()
        val window = this.window
        window.decorView.getWindowVisibleDisplayFrame(displayRectangle)
        alert.window!!.setLayout((displayRectangle.width() * 0.85f).toInt(), (displayRectangle.height() * 0.6f).toInt())


    }

    private fun getPackageUrl(serieId: Int) {
        CoroutineScope(coroutineContext).launch {
            runPackageUrl(serieId)
        }
    }

    /**
     * On success, opens the returned payment URL with an ACTION_VIEW intent so another app handles
     * it. On failure, shows the server message.
     */
    internal fun handleGetPackageUrlResponse(it: DefaultResult.Ok<BaseResponse<BuyPackageResponse>>) {
        CoroutineScope(Dispatchers.Main).launch {
            if (it.body.status) {
                UtilsMethod.hideLoading(this@EpisodesActivity)
                val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(it.body.data?.url))
                startActivity(intent)
            } else {
                UtilsMethod.hideLoading(this@EpisodesActivity)
                Toast.makeText(this@EpisodesActivity, it.body.message, Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Converts the thrown exception into a message through UtilsMethod.checkException and shows it
     * as a toast.
     */
    internal fun handleRequestException(it: DefaultResult.Exception) {
        UtilsMethod.hideLoading(this)
        CoroutineScope(Dispatchers.Main).launch {
            val exceptionMessage = UtilsMethod.checkException(it.exception, this@EpisodesActivity)
            UtilsMethod.makeToast(this@EpisodesActivity, exceptionMessage.toString())
        }
    }

    internal fun handleRequestError(it: DefaultResult.Error<*>) {
        UtilsMethod.hideLoading(this)
        // A 401 removes the stored token and user info, so the next episode tap takes the login
        // path in onItemClick. Other codes go to UtilsMethod.checkError.
        if (it.exception.code() == 401) {
            Hawk.delete("TOKEN")
            Hawk.delete("USER_INFO")
            UtilsMethod.makeToast(this, "لطفا ابتدا وارد شوید")
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                UtilsMethod.checkError(it.response.code(), it.bodyError.message.toString(), this@EpisodesActivity)
            }
        }

    }

    private fun getPackageCinemaUrl(serieId: Int) {
        CoroutineScope(coroutineContext).launch {
            runPackageCinemaUrl(serieId)
        }
    }

    /**
     * Handles the ticket purchase result in the same way as handleGetPackageUrlResponse.
     */
    internal fun handleGetPackageCinemaUrlResponse(it: DefaultResult.Ok<BaseResponse<BuyPackageResponse>>) {
        CoroutineScope(Dispatchers.Main).launch {
            if (it.body.status) {
                UtilsMethod.hideLoading(this@EpisodesActivity)
                val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(it.body.data?.url))
                startActivity(intent)
            } else {
                UtilsMethod.hideLoading(this@EpisodesActivity)
                Toast.makeText(this@EpisodesActivity, it.body.message, Toast.LENGTH_SHORT).show()
            }
        }

    }


    /**
     * Requires a stored token. The episode is looked up in selectedSeasons, and its id, with last
     * second 0, starts the add-watch request that unlocks the download.
     */
    override fun onDownloadClick(note: MovieDetailResponse, position: Int, itemView: View) {
        if (Hawk.get<String>("TOKEN") == null) {
            UtilsMethod.showErrorSnackBar("ابتدا وارد شوید", findViewById<View>(android.R.id.content), this)
            return
        }
        UtilsMethod.showLoading(this)
        seriesDetailResponse.seasons?.get(selectedSeasons)?.episodes?.get(position)?.let { episode ->
            getAddWatchDownload(episode.id, 0, itemView, position)
        }


    }

    private fun getAddWatchDownload(serieId: Int, lastSecond: Int, itemView: View, position: Int) {
        CoroutineScope(coroutineContext).launch {
            runAddWatchDownload(serieId, lastSecond, position, itemView)
        }
    }

    /**
     * Continues only if the status is true, access is granted and an m3u8 path exists; each
     * failure hides the loading indicator and shows a message.
     */
    internal fun handleAddWatchDownloadResponse(it: DefaultResult.Ok<BaseResponse<AddWatchResponse>>, position: Int, itemView: View) {
        CoroutineScope(Dispatchers.Main).launch {
            if (it.body.status) {
                if (it.body.data?.hasAccess!!) {
                    addWatchResponse = it.body.data!!

                    if (addWatchResponse.m3u8Path != null) {
                        UtilsMethod.hideLoading(this@EpisodesActivity)

                        // Saves the response, its playlist path and the first subtitle URL under
                        // Hawk keys, apart from the fields this activity reads later.
                        Hawk.put("ADD_WATCH", addWatchResponse)
                        Hawk.put("M3U8_PAth", addWatchResponse.m3u8Path)
                        if (!(addWatchResponse.subtitles.isNullOrEmpty())) {
                            Hawk.put("SUBTITLE_PATH", UtilsMethod.makeSubtitleUrl(addWatchResponse.subtitles!![0], addWatchResponse.movieId))
                            subtitlePath = UtilsMethod.makeSubtitleUrl(addWatchResponse.subtitles!![0], addWatchResponse.movieId)
                            videoLang = addWatchResponse.subtitles!![0].lang!!
                        } else {
                            subtitlePath = ""
                        }

                        defaultVoice = addWatchResponse.defaultVoice!!
                        videoId = addWatchResponse.movieId

                        // Episode numbers are 1-based: seasonIndex 1 and position 4 give season 2,
                        // episode 5 in the saved name.
                        videoName = seriesDetailResponse.titleFa!! + " فصل " + (seasonIndex + 1) + "  قسمت  " + (position + 1)
                        videoUrl = addWatchResponse.m3u8Path!!
                        videoDurationInSeconds = addWatchResponse.movieLength!!
                        // Called last, because the decision step rejects an empty videoUrl and the
                        // quality dialog reads videoDurationInSeconds, both set just above.
                        getDownload(itemView)
                    } else {
                        UtilsMethod.hideLoading(this@EpisodesActivity)
                        UtilsMethod.makeToast(this@EpisodesActivity, "فایل فیلم موجود نمی باشد.")
                    }
                } else {
                    UtilsMethod.hideLoading(this@EpisodesActivity)
                    Toast.makeText(this@EpisodesActivity, it.body.message, Toast.LENGTH_SHORT).show()
                }
            } else {
                UtilsMethod.hideLoading(this@EpisodesActivity)
                Toast.makeText(this@EpisodesActivity, it.body.message, Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * The download icon's tag holds its download state. An untagged icon is treated as
     * DOWNLOAD_START.
     */
    private fun getDownload(itemView: View) {
        val imgViewDownload = itemView.findViewById<AppCompatImageView>(R.id.img_view_download)
        if (imgViewDownload.tag == null) {
            imgViewDownload.tag =
                ExoDownloadState.DOWNLOAD_START
        }
        exoVideoDownloadDecision(imgViewDownload.tag as ExoDownloadState)

    }

    private fun exoVideoDownloadDecision(
        state: ExoDownloadState?
    ) {
        // A null state or an empty videoUrl stops here with a retry toast.
        if (state == null || videoUrl.isEmpty()) {
            UtilsMethod.makeToast(this, "لطفا دوباره امتحان کنید...")
            return
        }
        // Only DOWNLOAD_START starts any work; every other state just shows its own name in a
        // toast.
        when (state) {
            ExoDownloadState.DOWNLOAD_START -> fetchDownloadOptions()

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

    @SuppressLint("TimberArgCount")
    private fun fetchDownloadOptions() {
        UtilsMethod.hideLoading(this)

        CoroutineScope(Dispatchers.Main).launch {
            runFetchDownloadOptions()
        }

    }

    /**
     * Shows one option per track key, at the same index, so the clicked position maps straight
     * back to trackKeys.
     */
    internal fun showDownloadOptionsDialog(
        helper: DownloadHelper,
        trackKeys: List<TrackKey>
    ) {
        // Cleared first so options from an earlier dialog do not pile up.
        optionsToDownload?.clear()
        for (i in trackKeys.indices) {
            val trackKey = trackKeys[i]
            // Size in bytes is bitrate in bits per second times duration in seconds, divided by 8.
            // The bitrate is widened to Long first so the product does not overflow an Int. For
            // example, 1,000,000 times 600 divided by 8 gives 75,000,000 bytes.
            val per = AppUtil.formatFileSize(trackKey.trackFormat.bitrate.toLong() * videoDurationInSeconds / 8)
            optionsToDownload?.add(i, " ($per)" + "  " + trackKey.trackFormat.height.toString())
        }
        val dialog = DownloadBottomSheetFragment(optionsToDownload, object :
            DownloadBottomSheetFragment.EventListener {
            override fun onQualityClick(position: Int) {
                // The chosen key's width, height and bitrate become the caps applied to every
                // period when downloading; the highest track under them (the chosen one) is taken.
                val group0 = trackKeys[position]
                qualityParams = trackSelector.parameters
                    .buildUpon()
                    .setMaxVideoSize(
                        group0.trackFormat.width,
                        group0.trackFormat.height
                    )
                    .setMaxVideoBitrate(group0.trackFormat.bitrate)
                    .setForceHighestSupportedBitrate(true)
                    .build()

                // For each period, earlier selections are cleared, and then the capped parameters
                // are added once for each renderer the period reports.
                for (period in 0 until helper.periodCount) {
                    val trackGroups = helper.getMappedTrackInfo(period)
                    helper.clearTrackSelections(period)

                    for (j in 0 until trackGroups.rendererCount) {
                        helper.addTrackSelection(period, qualityParams)
                    }
                }

                // The video URL's UTF-8 bytes become the request's data, and the request carries
                // the stream keys chosen above.
                val download = helper.getDownloadRequest(
                    Util.getUtf8Bytes(videoUrl)
                )

                val streamKeys = download.streamKeys
                // If the caps selected no streams, the dialog just returns and no download is
                // queued.
                if (streamKeys.isEmpty()) {
                    return
                }

                startDownload(download)

            }
        })
        dialog.show(supportFragmentManager, "")
    }

    /**
     * Queues the request with the download manager, then adds the entry to both the application's
     * videoModels list and the list stored under DOWNLOAD_VIDEO_LIST, and finally moves to the
     * download screen.
     */
    private fun startDownload(download: DownloadRequest) {

        if (download.uri.toString().isEmpty()) {
            UtilsMethod.makeToast(this, "لطفا دوباره امتحان کنید...")
            return
        }

        // After the first download the list is stored under this key, so later calls reload it and
        // append to the end. In both branches the new entry becomes the last item when the list
        // starts empty.
        if (Hawk.contains("DOWNLOAD_VIDEO_LIST")) {
            downloadItems = Hawk.get("DOWNLOAD_VIDEO_LIST") as MutableList<DownloadItems>
            downloadItems.add(downloadItems.size, DownloadItems(videoId, videoName, videoUrl, true, subtitlePath, defaultVoice, videoLang, videoDurationInSeconds))
        } else {
            downloadItems.add(0, DownloadItems(videoId, videoName, videoUrl, true, subtitlePath, defaultVoice, videoLang, videoDurationInSeconds))
        }

        downloadManager.addDownload(download)
        with(AppKanape.getInstance()) {
            // Takes the last item of the list, which is the entry just added.
            videoModels.add(downloadItems[downloadItems.size - 1])

            Timber.d("startDownload: $downloadItems")
        }

        Hawk.put("DOWNLOAD_VIDEO_LIST", downloadItems)
        goToDownloadActivity()
    }

    private fun goToDownloadActivity() {
        startActivity(Intent(this, DownloadActivity::class.java))
        // Finishes this activity, so going back from the download screen does not return here.
        this.finish()
    }

    private fun setData() {
        dataSourceFactory = buildDataSourceFactory()
        val myApp = application as AppKanape
        downloadTracker = myApp.downloadTracker!!
        downloadManager = myApp.downloadManager!!
        try {
            // Starting the service from the background can throw IllegalStateException on newer
            // Android versions; if it does, a foreground start is used instead.
            DownloadService.start(this, kanapeDownloadService::class.java)
        } catch (illegal: IllegalStateException) {
            DownloadService.startForeground(this, kanapeDownloadService::class.java)
        }
    }

    private fun buildDataSourceFactory(): DataSource.Factory {
        return (application as AppKanape).buildDataSourceFactory()
    }

    /**
     * Returns true only for tracks whose MIME type is video/avc and whose height is not 240. For
     * example, an avc track at 480 returns true and an avc track at 240 returns false.
     */
    internal fun shouldDownload(track: Format): Boolean {
        val badCodec = track.sampleMimeType.equals("video/avc", ignoreCase = true)
        val is240p = track.height == 240
        return !is240p && badCodec
    }

}
