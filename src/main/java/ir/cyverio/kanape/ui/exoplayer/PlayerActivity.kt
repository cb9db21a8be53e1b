/*
 * Runs full-screen video playback for a movie or series episode on an ExoPlayer instance, and
 * hosts the in-player panels for quality, audio language, subtitle language and subtitle style.
 * Playback starts when a watch response supplies a video URI and subtitle list: startPlaying sets
 * the caption style, and playFirstTimeWithCaption merges the video with one side-loaded VTT source
 * per subtitle. Later panel clicks reach the player as DefaultTrackSelector parameter changes,
 * through callBackSetting, which points back at this activity. Quality and audio lists are kept in
 * Hawk, where parseOffline stores them after reading an HLS master playlist, and the chosen list
 * positions are saved there too. The player is created and released in lifecycle callbacks that
 * depend on the SDK level, with the last position saved for resume; a Handler loop reports watch
 * time at a set interval, and vertical swipes change window brightness or music volume.
 */
package ir.cyverio.kanape.ui.exoplayer

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.provider.Settings
import android.view.ContextThemeWrapper
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.dash.DashChunkSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk

import dagger.hilt.android.AndroidEntryPoint

import ir.cyverio.kanape.R
import ir.cyverio.kanape.databinding.RadioButtonListItemsBinding
import ir.cyverio.kanape.models.StyleItems
import ir.cyverio.kanape.models.body.ConfigSubtitle
import ir.cyverio.kanape.models.body.ConfigSubtitleBody
import ir.cyverio.kanape.models.response.AddWatchResponse
import ir.cyverio.kanape.models.response.AuthUserResponse
import ir.cyverio.kanape.models.response.Quality
import ir.cyverio.kanape.models.response.SeriesDetailResponse
import ir.cyverio.kanape.models.response.Subtitle
import ir.cyverio.kanape.models.response.Voices
import ir.cyverio.kanape.models.response.utility.SubtitlesResponse
import ir.cyverio.kanape.ui.exoplayer.adapters.AudioAdapter
import ir.cyverio.kanape.ui.exoplayer.adapters.QualitiesAdapter
import ir.cyverio.kanape.ui.exoplayer.adapters.SubtitlesAdapter
import ir.cyverio.kanape.ui.exoplayer.adapters.ViewHolderQualities
import ir.cyverio.kanape.ui.exoplayer.adapters.ViewHolderSubtitles
import ir.cyverio.kanape.ui.exoplayer.adapters.ViewHolderVoices
import ir.cyverio.kanape.ui.exoplayer.fragments.SeriesDialogFragment
import ir.cyverio.kanape.ui.setting.adapters.SubtitlesFontAdapter
import ir.cyverio.kanape.ui.setting.adapters.SubtitlesStyleAdapter
import ir.cyverio.kanape.utils.RtlGridLayoutManager
import ir.cyverio.kanape.utils.SpacesItemDecoration
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.network.GsonUtils

import java.io.IOException
import java.net.URL
import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlinx.android.synthetic.main.activity_player.*
import kotlinx.android.synthetic.main.content_player_controller.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Implements the player listener and the click listener of every panel adapter, so player events
 * and all panel clicks arrive at methods of this one class; onCreate also sets callBackSetting to
 * this instance.
 */
@AndroidEntryPoint
class PlayerActivity : Hilt_PlayerActivity(PlayerViewModel::class.java), Player.EventListener, View.OnClickListener, CallBackSetting,
    View.OnTouchListener, ViewHolderQualities.OnItemClickListener,
    ViewHolderVoices.OnItemClickListener, ViewHolderSubtitles.OnItemClickListener,
    SubtitlesStyleAdapter.OnItemClickListener, SubtitlesFontAdapter.OnItemClickListener {
    /**
     * Created only for a series, replaced on each transition to STATE_READY and cancelled by
     * stopPlayback; both uses check isInitialized first, because it may never be created.
     */
    lateinit var timerForNextEpisode: CountDownTimer
    /**
     * Read by watchUpdate, playFirstTimeWithCaption and onSubtitlesClick, so it must be assigned
     * before they run; reading a lateinit property before assignment throws.
     */
    lateinit var addWatchResponse: AddWatchResponse
    lateinit var seriesDetailResponse: SeriesDetailResponse
    /**
     * Lets other classes check whether the series detail was supplied before reading it, since
     * reading an unset lateinit property throws.
     */
    internal fun hasSeriesDetailResponse() = this::seriesDetailResponse.isInitialized
    lateinit var voicesAdapter: AudioAdapter
    /**
     * Base URI used by parseOffline as the playlist base and by onQualityClick when Auto is
     * chosen; this class only reads it.
     */
    var defaultM3u8 = ""
    /**
     * Seconds between watch-time reports; handleInterval starts no loop while this is 0 or less.
     */
    var intervalSecond = 0
    /**
     * Start point in seconds, taken from the LAST_SEC extra; playback seeks to lastSecond times
     * 1000, so 95 starts at 95000 ms.
     */
    private var lastSecond = 0
    /**
     * Taken from the movieId extra and used to build subtitle URLs; each watchUpdate run
     * overwrites it from addWatchResponse.
     */
    private var movieId = 0
    /**
     * Video source that playFirstTimeWithCaption passes to buildMediaSource; it must be set before
     * that method runs.
     */
    lateinit var videoUri: Uri
    /**
     * Panel clicks go through this reference; onCreate points it at this activity, so
     * onQualityClick, onSoundClick and onSubtitlesClick below handle them.
     */
    lateinit var callBackSetting: CallBackSetting
    private lateinit var playerView: PlayerView
    private lateinit var trackSelector: DefaultTrackSelector
    private lateinit var player: SimpleExoPlayer
    private lateinit var mediaSource: MediaSource
    private lateinit var defaultBandwidthMeter: DefaultBandwidthMeter
    private lateinit var dataSourceFactory: DataSource.Factory
    /**
     * Episode and season positions, read from extras only on a series launch; both default to 0.
     */
    private var episodesPosition: Int = 0
    private var seasonsPosition: Int = 0
    private lateinit var qualitiesAdapter: QualitiesAdapter
    private lateinit var subtitlesAdapter: SubtitlesAdapter
    private lateinit var subtitlesResponse: SubtitlesResponse
    /**
     * Caption style shared by startPlaying and the style click handler, which both rebuild it and
     * push it to the subtitle view.
     */
    lateinit var subtitleStyle: CaptionStyleCompat
    private var subtitleUri: Uri? = null
    private lateinit var imageViewSeries: ImageView
    private lateinit var settingImageView: ImageView
    lateinit var textViewTitles: TextView
    private lateinit var linearLayout: RelativeLayout
    private lateinit var playerLayout: RelativeLayout
    /**
     * Holds milliseconds, unlike lastSecond, which holds seconds.
     */
    private var startPosition: Long = 0L
    private lateinit var lytBack: View
    private lateinit var lytTitle: View
    /**
     * Indices of the chosen subtitle style and size; updateApi sends both as strings, and the list
     * builders set them from the user's stored config.
     */
    var defaultStylePosition = 0
    var defaultSizePosition = 0
    var intLeft: Boolean? = null
    var intRight: Boolean? = null
    /**
     * Holds the HAS_SERIES extra; only the exact value "yes" starts the next-episode timer in
     * onPlayerStateChanged.
     */
    private var isSeries = ""
    /**
     * Parallel lists loaded by getSettingData, where the i-th bandwidth belongs to the i-th
     * resolution height. initQualityRecyclerView reverses bandwidth in place to match its reversed
     * display list and leaves resolutions as loaded.
     */
    private var bandwidth: MutableList<Int> = mutableListOf()
    private var resolutions: MutableList<Int> = mutableListOf()

    /**
     * Runs watchUpdate on the thread that builds the activity; handleInterval and stopPlayback
     * remove pending runs from this same handler.
     */
    private val handler = Handler()
    private val handler2 = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        UtilsMethod.hideStatusBar(this@PlayerActivity)
        setContentView(R.layout.activity_player)
        UtilsMethod.callEvents(this@PlayerActivity, "movies_series")
        callBackSetting = this
        // Loads the stored quality and audio lists before initQualityRecyclerView reads them
        // below.
        getSettingData()
        // Looks up the views used by the listener below and by preparation, so it must run before
        // either.
        bind()
        // Whenever the controller hides, both settings panels hide with it, so no panel stays open
        // over bare video.
        playerView.setControllerVisibilityListener { visibility ->
            if (!playerView.isControllerVisible) {
                layoutSetting.visibility = View.GONE
                layoutSubtitleSetting.visibility = View.GONE
            }
        }
        // The controller hides after 5000 ms without interaction.
        playerView.controllerShowTimeoutMs = 5000
        initQualityRecyclerView()

        movieId = intent.getIntExtra("movieId", 0)
        lastSecond = intent.getIntExtra("LAST_SEC", 0)
        // A series launch carries the series detail as a JSON string; it is parsed, kept in
        // seriesDetailResponse and also stored in Hawk under SINGLE_SERIES.
        if (intent.getStringExtra("HAS_SERIES") != null) {
            isSeries = intent.getStringExtra("HAS_SERIES").toString()
            seriesDetailResponse =
                Gson().fromJson(
                    intent.extras?.getString("SINGLE_SERIES"),
                    SeriesDetailResponse::class.java
                )
            Hawk.put("SINGLE_SERIES", seriesDetailResponse)
            episodesPosition = intent.getIntExtra("EPISODES_POSITION", 0)
            seasonsPosition = intent.getIntExtra("SEASON_POSITION", 0)
        }

        // A launch with a data URI is handed to UtilsMethod.handleUriIntent. Otherwise the watch
        // record is requested after 3000 ms on the main dispatcher, by which time onStart or
        // onResume has created the player.
        if (intent.data != null) {
            intent.data?.let {
                UtilsMethod.handleUriIntent(it.toString(), this)
            }
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                delay(3000)
                getAddWatch(movieId, lastSecond)
            }
        }
        txtTitleQuality.typeface = UtilsMethod.getIranSansMediumFont(this)
        txtTitleVoice.typeface = UtilsMethod.getIranSansMediumFont(this)

        // Sets click and touch listeners, keeps the screen on, and records the screen size and
        // audio manager used by the swipe gestures.
        preparation()
    }

    /**
     * Created once with the activity and reused; each list builder below resubmits its list to the
     * same adapter instance.
     */
    private val subtitlesFontAdapter: SubtitlesFontAdapter = SubtitlesFontAdapter()
    private val subtitlesStyleAdapter: SubtitlesStyleAdapter = SubtitlesStyleAdapter()


    /**
     * Reads subtitlesResponse, which createTypeShownRecyclerView loads from Hawk, so it must run
     * after that method; the size list must be non-null or the !! throws. Items 0, 1 and 2 get the
     * three size labels, and an item is selected when the user's stored size string equals its
     * index, so size "1" selects item 1 and sets defaultSizePosition to 1.
     */
    private fun createFontSizeRecyclerView() {
        subtitlesResponse.sizeResponses?.indices!!.forEach { i ->
            when (i) {
                0 -> subtitlesResponse.sizeResponses!![i].name = "کوچک"
                1 -> subtitlesResponse.sizeResponses!![i].name = "متوسط"
                2 -> subtitlesResponse.sizeResponses!![i].name = "بزرگ"
            }
            if (userInfoResponse.configSubtitle?.size == i.toString()) {
                subtitlesResponse.sizeResponses!![i].isSelected = true
                defaultSizePosition = i
            }
        }

        val grid = LinearLayoutManager(this)
        grid.orientation = LinearLayoutManager.HORIZONTAL
        // Reversed horizontal layout puts the first item at the right end.
        grid.reverseLayout = true
        recyclerViewSubtitleFont.layoutManager = grid
        subtitlesFontAdapter.setOnItemClickListener(this)
        recyclerViewSubtitleFont.itemAnimator = DefaultItemAnimator()
        recyclerViewSubtitleFont.adapter = subtitlesFontAdapter
        recyclerViewSubtitleFont.isNestedScrollingEnabled = false
        subtitlesFontAdapter.submitList(subtitlesResponse.sizeResponses)
    }

    var styleList: MutableList<StyleItems> = mutableListOf()
    val textColorList: MutableList<String> = mutableListOf()
    val textBackgroundColorList: MutableList<String> = mutableListOf()

    /**
     * Loads the subtitle option lists from Hawk under SUBTITLE and converts each style's color and
     * background strings to hex. The style whose index equals the user's stored style is marked
     * selected and becomes defaultStylePosition, so userInfoResponse must already be set.
     */
    private fun createTypeShownRecyclerView() {
        subtitlesResponse = Hawk.get("SUBTITLE")
        subtitlesResponse.styleResponses?.indices!!.forEach { i ->
            subtitlesResponse.styleResponses!![i].textColor =
                convertStringToHexadecimal(subtitlesResponse.styleResponses!![i].color)
            // The converted colors are also appended to textColorList and textBackgroundColorList
            // in style order.
            textColorList.add(convertStringToHexadecimal(subtitlesResponse.styleResponses!![i].color))
            subtitlesResponse.styleResponses!![i].backGroundTextColor =
                convertStringToHexadecimal(subtitlesResponse.styleResponses!![i].backgroundColor)
            textBackgroundColorList.add(convertStringToHexadecimal(subtitlesResponse.styleResponses!![i].backgroundColor))
            if (userInfoResponse.configSubtitle?.style == i.toString()) {
                subtitlesResponse.styleResponses!![i].isSelected = true
                defaultStylePosition = i
            }
        }
        val grid1 = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        grid1.reverseLayout = true
        recyclerViewSubtitleColor.layoutManager = grid1
        subtitlesStyleAdapter.setOnItemClickListener(this)
        recyclerViewSubtitleColor.itemAnimator = DefaultItemAnimator()
        recyclerViewSubtitleColor.isNestedScrollingEnabled = false
        recyclerViewSubtitleColor.adapter = subtitlesStyleAdapter
        recyclerViewSubtitleColor.addItemDecoration(SpacesItemDecoration(30, 30))
        // Every style item gets the same display name, so the items differ only by their colors.
        subtitlesResponse.styleResponses!!.indices.forEach {
            subtitlesResponse.styleResponses!![it].name = "نمونه"
        }
        subtitlesStyleAdapter.submitList(subtitlesResponse.styleResponses)
    }

    // Converts an "(r, g, b, a)" string to a hexadecimal color
    private fun convertStringToHexadecimal(color: String): String {
        // Example: "(255, 128, 0, 0.5)" loses its parentheses and spaces and splits into four
        // parts, giving alpha (0.5 * 255).toInt() = 127 with red 255, green 128 and blue 0. Alpha
        // is a 0 to 1 fraction and the color parts must be integers; fewer than four parts throws.
        var test = color.removeSurrounding("(", ")")
        test = test.replace(" ", "")
        val list = test.split(",")
        val alpha = (list[3].toDouble() * 255).toInt()
        val red = list[0].toInt()
        val green = list[1].toInt()
        val blue = list[2].toInt()
        return UtilsMethod.convertRGBToHexadecimal(alpha, red, green, blue)
    }

    private var languages: MutableList<String> = mutableListOf()
    private var names: MutableList<String> = mutableListOf()
    /**
     * Sets noQuality only when neither BANDWIDTH nor RESOLUTIONS is stored, and noSound only when
     * neither audio list is stored; otherwise both lists of the pair are read.
     */
    private fun getSettingData() {
        if (Hawk.get<MutableList<Int>>("BANDWIDTH") == null && Hawk.get<MutableList<Int>>("RESOLUTIONS") == null) {
            noQuality = true
        } else {
            bandwidth = Hawk.get("BANDWIDTH")
            resolutions = Hawk.get("RESOLUTIONS")
        }
        if (Hawk.get<MutableList<String>>("LANGUAGES_SOUND") == null && Hawk.get<MutableList<String>>("NAME") == null) {
            noSound = true
        } else {
            languages = Hawk.get("LANGUAGES_SOUND")
            names = Hawk.get("NAME")
        }
    }

    /**
     * When true, initQualityRecyclerView offers Auto alone.
     */
    private var noQuality = false
    private var noSound = false
    private fun preparation() {
        setOnClickListener()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Screen size in pixels turns swipe distance into volume and brightness steps in onTouch.
        mScreenWidth = resources.displayMetrics.widthPixels
        mScreenHeight = resources.displayMetrics.heightPixels
        mAudioManager =
            applicationContext.getSystemService(AUDIO_SERVICE) as AudioManager
        playerView.setOnTouchListener(this)
    }

    /**
     * Reposts itself before doing its work, so the loop keeps its interval even if reporting is
     * slow. Each run refreshes movieId from the response and reports the watch update id, or 0
     * when absent, with the player position in seconds through updateWatch.
     */
    private val watchUpdate: Runnable = object : Runnable {
        override fun run() {
            handler.postDelayed(this, (intervalSecond * 1000).toLong())
            movieId = addWatchResponse.movieId
            val watchId: Int = if (addWatchResponse != null) {
                addWatchResponse.watchUpdateId ?: 0
            } else {
                0
            }
            if (player != null) updateWatch(watchId.toString(), getPlayerTime())
        }
    }

    fun handleInterval() {
        // Every run goes through `handler`, so a new add-watch replaces the running loop and
        // destroy_2 stops it. An interval of 0 would repost at once, so no loop is started then.
        handler.removeCallbacks(watchUpdate)
        if (intervalSecond > 0) handler.postDelayed(watchUpdate, (intervalSecond * 1000).toLong())
    }

    /**
     * Shows the series button only for a response that has a seasonId; that button opens the
     * episode picker through onClick.
     */
    fun updateViewMoviesSeries(addWatchResponse: AddWatchResponse) {
        if (addWatchResponse.seasonId != null) {
            imageViewSeries.visibility = View.VISIBLE
        } else {
            imageViewSeries.visibility = View.GONE
        }
    }

    /**
     * Picks the source type by substring of the last path segment: "mp3" or "mp4" gives a
     * progressive source, "m3u8" an HLS source, and anything else DASH. The mp3/mp4 test runs
     * first, so a segment such as "a.mp4.m3u8" plays as progressive, and a URI with no path
     * segment falls through to DASH.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        val uri_ = uri.lastPathSegment
        val userAgent: String = Util.getUserAgent(playerView.context, "Exo2")
        val mediaSource: MediaSource = if (uri_?.contains("mp3") == true || uri_?.contains("mp4") == true) {
            ProgressiveMediaSource.Factory(DefaultHttpDataSourceFactory(userAgent)).createMediaSource(uri)
        } else if (uri_?.contains("m3u8") == true) {
            HlsMediaSource.Factory(DefaultHttpDataSourceFactory(userAgent)).createMediaSource(uri)
        } else {
            val dashChunkSourceFactory: DashChunkSource.Factory =
                DefaultDashChunkSource.Factory(DefaultHttpDataSourceFactory("Exo2", null))
            val manifestDataSourceFactory: DataSource.Factory =
                DefaultHttpDataSourceFactory(userAgent)
            DashMediaSource.Factory(dashChunkSourceFactory, manifestDataSourceFactory)
                .createMediaSource(uri)
        }
        return mediaSource
    }

    /**
     * Converts the player's millisecond position to whole seconds; 95432 ms gives 95.
     */
    fun getPlayerTime(): Int {
        player.currentPosition
        return player.currentPosition.toInt() / 1000
    }

    /**
     * Runs AddWatchCoroutine with this activity in the activity's coroutineContext;
     * onSeriesDismiss also calls it with start second 0 for a newly picked episode.
     */
    private fun getAddWatch(movie: Int, secondLast: Int) {
        CoroutineScope(coroutineContext).launch {
            AddWatchCoroutine(this@PlayerActivity, movie, secondLast)()
        }
    }

    /**
     * Shows the loading indicator before running SeriesDetailsCoroutine in the activity's
     * coroutineContext.
     */
    fun getSeriesDetails(movie: Int) {
        UtilsMethod.showLoading(this@PlayerActivity)
        CoroutineScope(coroutineContext).launch {
            SeriesDetailsCoroutine(this@PlayerActivity, movie)()
        }
    }

    /**
     * Sends a watch id and a time in seconds through updateWatchRequest; watchUpdate calls it on
     * each tick.
     */
    private fun updateWatch(watch: String, time: Int) {
        CoroutineScope(coroutineContext).launch {
            updateWatchRequest(watch, time)
        }
    }

    /**
     * When subtitles exist, userInfoResponse is read from Hawk first, because the style and size
     * lists compare against its stored config, and the style list must load before the size list.
     * Without subtitles, only playback starts.
     */
    fun startPlaying(addWatchResponse: AddWatchResponse) {
        val subtitle = addWatchResponse.subtitles
        if (subtitle != null && subtitle.isNotEmpty()) {
            userInfoResponse = Hawk.get("USER_INFO")
            createTypeShownRecyclerView()
            createFontSizeRecyclerView()
            initSubtitlesRecyclerView(addWatchResponse)
            imgSubtitle.visibility = View.VISIBLE
            val configSubtitle = addWatchResponse.configSubtitles

            styleList = Hawk.get("STYLES_ITEMS")

            // The configSubtitles style string is used as an index into STYLES_ITEMS for text,
            // background and border colors, so style "2" reads item 2. configSubtitles must be
            // present, and its style must be a valid index.
            val textColor = styleList[configSubtitle?.style?.toInt()!!].textColor
            val backgroundColor = styleList[configSubtitle.style.toInt()].backgroundColor
            val borderColor = styleList[configSubtitle.style.toInt()].borderColor
            val typeface =
                Typeface.createFromAsset(assets, "fonts/IRANSansWeb_regular.ttf")

            subtitleStyle = CaptionStyleCompat(
                Color.parseColor(textColor),
                Color.parseColor(backgroundColor),
                Color.TRANSPARENT,
                CaptionStyleCompat.EDGE_TYPE_OUTLINE,
                Color.parseColor(borderColor),
                typeface
            )

            // Size "1" scales the library default fraction by 0.9; any value other than "0", "1"
            // or "2" keeps the scale at 1.
            val textSize: Float = when (configSubtitle.size) {
                "0" -> 0.7f
                "1" -> 0.9f
                "2" -> 1.1f
                else -> 1f
            }
            // Style and size are applied only if the player view has a subtitle view.
            playerView.subtitleView?.apply {
                setStyle(subtitleStyle)
                setFractionalTextSize(SubtitleView.DEFAULT_TEXT_SIZE_FRACTION.times(textSize))
            }
        }
        playFirstTimeWithCaption()
    }

    /**
     * Each subtitle i gets a WebVTT text format tagged with its language, and a single-sample
     * source built from its URL with that format, so index i matches in both lists. The merged
     * source puts the video first, then the subtitles in response order.
     */
    private fun playFirstTimeWithCaption() {
        val list: MutableList<Format> = mutableListOf()
        val listSingleSampleMediaSource: MutableList<SingleSampleMediaSource> =
            mutableListOf()
        val listSize = addWatchResponse.subtitles?.size ?: 0
        if (addWatchResponse.subtitles != null && !addWatchResponse.subtitles.isNullOrEmpty()) {

            for (i in 0 until listSize) {
                list.add(
                    i,
                    Format.createTextSampleFormat(
                        null,
                        MimeTypes.TEXT_VTT,
                        Format.NO_VALUE,
                        addWatchResponse.subtitles!![i].lang, Format.NO_VALUE,
                        Format.OFFSET_SAMPLE_RELATIVE, null
                    )
                )
                listSingleSampleMediaSource.add(
                    i,
                    SingleSampleMediaSource.Factory(dataSourceFactory).createMediaSource(
                        Uri.parse(
                            UtilsMethod.makeSubtitleUrl(
                                addWatchResponse.subtitles!![i],
                                movieId
                            )
                        ),
                        list[i],
                        C.TIME_UNSET
                    )
                )

            }

            mediaSource = MergingMediaSource(*arrayOf<MediaSource>(
                buildMediaSource(videoUri),
                *listSingleSampleMediaSource.toTypedArray()
            )
            )
            // The seek comes before prepare, and resetPosition is false, so the position is kept;
            // lastSecond 95 starts at 95000 ms.
            player.seekTo((lastSecond * 1000).toLong())
            player.prepare(mediaSource, false, false)
            player.playWhenReady = true

            // A defaultVoice of 1 starts with subtitles off, matching the OFF item that
            // initSubtitlesRecyclerView selects in that case.
            if (addWatchResponse.defaultVoice != null && addWatchResponse.defaultVoice == 1) {
                disablesSubtitles()
            }
        } else {
            // Without subtitles, the video plays alone from the same start point.
            playVideo(videoUri)
        }
    }

    private fun playVideo(uri: Uri) {
        mediaSource = buildMediaSource(uri)
        player.seekTo((lastSecond * 1000).toLong())
        player.prepare(mediaSource, false, false)
        player.playWhenReady = true
    }

    /**
     * Shows the error message as a toast and logs it; playback is not restarted here.
     */
    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        UtilsMethod.makeToast(this@PlayerActivity, error.message.toString())
        Timber.d("onPlayerError: " + error.message)
    }

    /**
     * Builds a fresh adaptive track selector and player, replacing any released one, and attaches
     * the player to the view. The dataSourceFactory made here feeds the subtitle sources, so this
     * must run before playFirstTimeWithCaption, and the added listener is what delivers
     * onPlayerStateChanged and onPlayerError.
     */
    private fun initPlayerComponent() {
        defaultBandwidthMeter = DefaultBandwidthMeter()
        val videoTrackSelectionFactory: ExoTrackSelection.Factory =
            AdaptiveTrackSelection.Factory()
        trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)
        val loadControl: LoadControl = DefaultLoadControl()
        player =
            ExoPlayerFactory.newSimpleInstance(this, trackSelector, loadControl)
        dataSourceFactory = DefaultDataSourceFactory(this, "test")
        playerView.player = player
        player.addListener(this)
        playerView.requestFocus()
    }

    /**
     * Subtitles are hidden by turning renderer 2 off; onSubtitlesClick turns the same index back
     * on. Both branches start from a fresh builder rather than the current parameters, so an
     * earlier bitrate cap is dropped; with a selected voice, its language stays preferred and
     * video is capped at standard definition.
     */
    private fun disablesSubtitles() {
        if (this::voicesAdapter.isInitialized && !voicesAdapter.getSelectedVoice().isNullOrEmpty()) {
            trackSelector.parameters =
                DefaultTrackSelector.ParametersBuilder()
                    .setRendererDisabled(2, true).setMaxVideoSizeSd()
                    .setPreferredAudioLanguage(
                        voicesAdapter.getSelectedVoice()
                    ).build()

        } else {
            trackSelector.parameters =
                DefaultTrackSelector.ParametersBuilder().setRendererDisabled(2, true)
                    .build()
        }
    }

    /**
     * Builds on the current parameters, so quality and subtitle choices stay; it sets the
     * preferred audio language and caps video at standard definition.
     */
    private fun setAudioTrack(voice: String) {
        val builder = trackSelector.buildUponParameters()

        val videoTrackParams = builder.setMaxVideoSizeSd().setPreferredAudioLanguage(voice).build()
        trackSelector.parameters = videoTrackParams
        player.playWhenReady = true
    }

    /**
     * Caps video bitrate at the given value and forces the highest supported track under that cap,
     * so selection stops adapting; other parameters stay as they were.
     */
    private fun setQualityTrack(bitrate: Int) {
        val builder = trackSelector.buildUponParameters()

        val videoTrackParams = builder.setMaxVideoBitrate(bitrate).setForceHighestSupportedBitrate(
            true
        ).build()
        trackSelector.parameters = videoTrackParams
        player.playWhenReady = true

    }

    /**
     * Removes any dialog still attached under the openSeries tag before showing a new one, so only
     * one episode picker is open.
     */
    private fun openSeriesFragments() {
        val ft = supportFragmentManager.beginTransaction()
        val prev = supportFragmentManager.findFragmentByTag("openSeries")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.commit()
        SeriesDialogFragment().show(supportFragmentManager, "openSeries")
    }

    /**
     * The settings and subtitle panels are shown one at a time; openSubtitleSettingFragments does
     * the reverse.
     */
    private fun openSettingFragments() {
        layoutSetting.visibility = View.VISIBLE
        layoutSubtitleSetting.visibility = View.GONE
    }

    /**
     * With more than one stored bandwidth, one entry per resolution height is added, both the list
     * and the bandwidth field are reversed, and Auto goes at position 0. Example: bandwidth
     * [800000, 1500000, 3000000] with heights [360, 720, 1080] gives [Auto, 1080, 720, 360] and
     * bandwidth [3000000, 1500000, 800000], so position p maps to bandwidth[p - 1]. Because
     * bandwidth is reversed in place, getSettingData must reload it before each call, as
     * parseOffline does.
     */
    private fun initQualityRecyclerView() {
        val quality = ArrayList<Quality>()
        quality.clear()

        if (noQuality) {
            quality.add(0, Quality(quality = "Auto", isSelected = true))
        } else {
            if (bandwidth.size != 1) {
                bandwidth.indices.forEach { i ->
                    quality.add(Quality(quality = resolutions[i].toString()))
                }
                quality.reverse()
                bandwidth.reverse()
                quality.add(0, Quality(quality = "Auto", isSelected = true))
            } else {
                quality.add(0, Quality(quality = "Auto", isSelected = true))
            }
        }
        val grid = RtlGridLayoutManager(this, 3)
        recyclerViewQualities.layoutManager = grid
        recyclerViewQualities.setHasFixedSize(true)
        val space = SpacesItemDecoration(0, 5)
        qualitiesAdapter = QualitiesAdapter(quality, this)
        // Stable ids may only be switched while the adapter has no observers, which holds here
        // because it is attached only below.
        if (!qualitiesAdapter.hasObservers())
            qualitiesAdapter.setHasStableIds(true)
        recyclerViewQualities.adapter = qualitiesAdapter
        // A missing key becomes -1 and fails the range check, so only a stored position inside the
        // list restores the highlight; the bitrate for that position is not reapplied here.
        if ((Hawk.get<Int>("LAST_QUALITY_POSITION") ?: -1) in quality.indices) {
            val lastQuality = Hawk.get<Int>("LAST_QUALITY_POSITION")
            resetQualityColor(quality)
            quality[lastQuality].isSelected = true
            recyclerViewQualities.adapter?.notifyDataSetChanged()
        }
    }

    var firstTime = true
    /**
     * Needs a prepared player, since it reads the current track groups. Only the first format of
     * each group is checked: groups whose mime type contains "audio" and that have an id and a
     * language become entries, and the first entry starts selected.
     */
    private fun initVoicesRecyclerView() {
        val voices = mutableListOf<Voices>()
        for (i in 0 until player.currentTrackGroups.length) {
            val sampleMimeType =
                player.currentTrackGroups[i].getFormat(0).sampleMimeType
            val lang_ = player.currentTrackGroups[i].getFormat(0).language
            val label_ = player.currentTrackGroups[i].getFormat(0).label
            val id_ = player.currentTrackGroups[i].getFormat(0).id
            val toString = player.currentTrackGroups[i].getFormat(0).toString()
            println(toString)
            if (sampleMimeType?.contains("audio") == true && id_ != null && lang_ != null)
                voices.add(
                    Voices(
                        lang_!!,
                        sampleMimeType!!,
                        label_,
                        isSelected = voices.isEmpty()
                    )
                )
        }
        val grid = RtlGridLayoutManager(this, 2)
        recyclerViewVoices.layoutManager = grid
        recyclerViewVoices.setHasFixedSize(true)
        voicesAdapter = AudioAdapter(voices, this)
        if (!voicesAdapter.hasObservers())
            voicesAdapter.setHasStableIds(true)
        recyclerViewVoices.adapter = voicesAdapter
        // A stored voice position inside the list replaces the default highlight without changing
        // the audio track.
        if ((Hawk.get<Int>("LAST_VOICES_POSITION") ?: -1) in voices.indices) {
            val lastVoices = Hawk.get<Int>("LAST_VOICES_POSITION")
            resetVoicesColor(voices)
            voices[lastVoices].isSelected = true
            recyclerViewVoices.adapter?.notifyDataSetChanged()
        }
    }

    private fun resetQualityColor(quality: List<Quality>) {
        quality.indices.forEach { i ->
            quality[i].isSelected = false
        }
    }

    private fun resetVoicesColor(voices: List<Voices>) {
        voices.indices.forEach { i ->
            voices[i].isSelected = false
        }
    }

    private fun resetSubtitlesColor(voices: List<Subtitle>) {
        voices.indices.forEach { i ->
            voices[i].isSelected = false
        }
    }

    /**
     * Auto sits at position 0, so other positions take bandwidth[position - 1]; after the reversal
     * in initQualityRecyclerView, position 1 takes the highest stored bandwidth.
     */
    override fun onQualityItemClickListener(position: Int, qualities: List<Quality>) {
        if (qualities[position].quality == "Auto") {
            resetQualityColor(qualities)
            qualities[position].isSelected = true
            recyclerViewQualities.adapter?.notifyDataSetChanged()
            Hawk.put("LAST_QUALITY_POSITION", position)
            // Auto passes 0 as the bitrate. onQualityClick ignores the bitrate for position 0 and
            // lifts the bitrate limit instead.
            callBackSetting.onQualityClick(position, 0)
        } else {
            resetQualityColor(qualities)
            qualities[position].isSelected = true
            recyclerViewQualities.adapter?.notifyDataSetChanged()
            Hawk.put("LAST_QUALITY_POSITION", position)
            callBackSetting.onQualityClick(position, bandwidth[position - 1])
        }
    }

    /**
     * Saves the position and forwards the language; a voice with a null lang is highlighted, but
     * no track change is sent.
     */
    override fun onVoicesItemClickListener(position: Int, voices: List<Voices>) {
        super.onVoicesItemClickListener(position, voices)
        resetVoicesColor(voices)
        voices[position].isSelected = true
        recyclerViewVoices.adapter?.notifyDataSetChanged()
        Hawk.put("LAST_VOICES_POSITION", position)
        voices[position].lang?.let { callBackSetting.onSoundClick(it) }
    }

    /**
     * Both branches highlight the item, save its position and forward the position with its
     * subtitle URL; onSubtitlesClick treats position 0, the OFF item, as subtitles off.
     */
    override fun onSubtitlesItemClickListener(position: Int, subtitles: List<Subtitle>) {
        if (subtitles[position].lang == "OFF") {
            resetSubtitlesColor(subtitles)
            subtitles[position].isSelected = true
            recyclerViewSubtitleLang.adapter?.notifyDataSetChanged()
            Hawk.put("LAST_SUBTITLE_POSITION", position)
            callBackSetting.onSubtitlesClick(
                position,
                UtilsMethod.makeSubtitleUrl(subtitles[position], movieId)
            )
        } else {
            resetSubtitlesColor(subtitles)
            subtitles[position].isSelected = true
            recyclerViewSubtitleLang.adapter?.notifyDataSetChanged()
            Hawk.put("LAST_SUBTITLE_POSITION", position)
            callBackSetting.onSubtitlesClick(
                position,
                UtilsMethod.makeSubtitleUrl(subtitles[position], movieId)
            )
        }
    }

    /**
     * OFF is always item 0 and the response subtitles follow, so item i maps to subtitles[i - 1].
     * Unless defaultVoice is 1, the first real subtitle starts selected when there is one; with
     * defaultVoice 1, OFF starts selected. A stored position inside the list overrides either
     * choice.
     */
    private fun initSubtitlesRecyclerView(addWatchResponse: AddWatchResponse) {
        val subtitles = ArrayList<Subtitle>()
        subtitles.clear()
        if (addWatchResponse.defaultVoice == null || addWatchResponse.defaultVoice != 1) {
            if (addWatchResponse.subtitles == null || addWatchResponse.subtitles.isEmpty()) subtitles.add(
                0,
                Subtitle("OFF", true)
            )
            else {
                subtitles.add(0, Subtitle("OFF", false))
                subtitles.addAll(addWatchResponse.subtitles)
                subtitles[1].isSelected = true
            }
        } else {
            if (addWatchResponse.subtitles == null || addWatchResponse.subtitles.isEmpty()) subtitles.add(
                0,
                Subtitle("OFF", true)
            )
            else {
                subtitles.add(0, Subtitle("OFF", true))
                subtitles.addAll(addWatchResponse.subtitles)
                subtitles[1].isSelected = false
            }
        }

        val grid = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerViewSubtitleLang.layoutManager = grid
        grid.reverseLayout = true
        recyclerViewSubtitleLang.setHasFixedSize(true)
        subtitlesAdapter = SubtitlesAdapter(subtitles, this)
        if (!subtitlesAdapter.hasObservers())
            subtitlesAdapter.setHasStableIds(true)
        recyclerViewSubtitleLang.adapter = subtitlesAdapter
        if ((Hawk.get<Int>("LAST_SUBTITLE_POSITION") ?: -1) in subtitles.indices) {
            val lastSubtitle = Hawk.get<Int>("LAST_SUBTITLE_POSITION")
            resetSubtitlesColor(subtitles)
            subtitles[lastSubtitle].isSelected = true
            recyclerViewSubtitleLang.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Stops the watch loop and the episode timer before releasing the player, since both callbacks
     * read the player.
     */
    private fun stopPlayback() {
        handler.removeCallbacks(watchUpdate)
        if (this::timerForNextEpisode.isInitialized) timerForNextEpisode.cancel()
        releasePlayer()
    }

    /**
     * The position is saved before release so onResume can rebuild the source and seek back.
     */
    private fun releasePlayer() {
        updateStartPosition()
        player.release()
    }

    /**
     * Pauses, then stores the content position in milliseconds, floored at 0.
     */
    private fun updateStartPosition() {
        if (player != null) {
            player.playWhenReady = false
            startPosition = Math.max(0L, player.contentPosition)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopPlayback()
    }

    /**
     * Stops playback before finishing, so the watch loop and timer end with the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        stopPlayback()
        finish()
    }

    /**
     * Above SDK 23 the player is built here; at or below it, onResume builds it.
     */
    override fun onStart() {
        super.onStart()
        Timber.d("state: onStart")
        if (Util.SDK_INT > Build.VERSION_CODES.M) initPlayerComponent()
    }

    override fun onResume() {
        super.onResume()
        if (Util.SDK_INT <= Build.VERSION_CODES.M) initPlayerComponent()
        // startPosition is only nonzero after releasePlayer has stored a position, so the first
        // launch skips this block. By this point a new player has been created, and the stream
        // is rebuilt with its subtitles, seeked back to where it stopped and played again.
        if (startPosition != 0L) {
            playFirstTimeWithCaption()
            player.seekTo(startPosition)
        }
        Timber.d("state: onResume")
    }

    override fun onPause() {
        super.onPause()
        Timber.d("state: onPause")
        // On 23 and below the player is created in onResume and released in onPause; above 23 it
        // is created in onStart and released in onStop, since in multi-window mode the activity
        // can stay visible while paused.
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        Timber.d("state: onStop")
        // Matching release for the player created in onStart above SDK 23.
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            releasePlayer()
        }
    }

    private fun bind() {
        playerView = findViewById(R.id.video_view_player)
        imageViewSeries = findViewById(R.id.series_setting)
        settingImageView = findViewById(R.id.img_setting)
        textViewTitles = findViewById(R.id.txt_view_name)
        linearLayout = findViewById(R.id.lyt_control)
        playerLayout = findViewById(R.id.relative_layout_parent_player)
        lytBack = findViewById(R.id.lyt_back)
        lytTitle = findViewById(R.id.lyt_title)
    }

    private fun setOnClickListener() {
        linearLayout.setOnClickListener(this@PlayerActivity)
        settingImageView.setOnClickListener(this@PlayerActivity)
        imageViewSeries.setOnClickListener(this@PlayerActivity)
        lytBack.setOnClickListener(this@PlayerActivity)
        lytTitle.setOnClickListener(this@PlayerActivity)
        imgSubtitle.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                openSubtitleSettingFragments()
            }
        })
    }

    /**
     * Track groups are read only once the player is ready, and only on the first ready state, so
     * the voice list is built once per activity. For a series, each ready state cancels any
     * running timer before starting a new one, so only one exists; it lasts three times the
     * duration and ticks every 2000 ms.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        if (playbackState == Player.STATE_READY) {
            if (firstTime) {
                firstTime = false
                initVoicesRecyclerView()
            }

            if (isSeries == "yes") {
                if (this::timerForNextEpisode.isInitialized) timerForNextEpisode.cancel()
                timerForNextEpisode =
                    object : CountDownTimer((player.duration * 3), 2000) {
                        override fun onTick(millisUntilFinished: Long) {
                            if (player.duration - player.currentPosition < 5000) {
                            } else if (player.duration - player.currentPosition < 1000) {
                            }
                        }

                        override fun onFinish() {
                        }

                    }.start()
            }
        }
    }


    /**
     * lyt_back and invite_friend both close the activity, and lyt_control shows the playback
     * controller.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.invite_friend -> finish()
            R.id.lyt_control -> playerView.showController()
            R.id.series_setting -> openSeriesFragments()
            R.id.img_setting -> openSettingFragments()
            R.id.lyt_back -> finish()
        }
    }

    /**
     * Returns the window of the nearest AppCompatActivity found through theme wrappers, or else of
     * any activity found through context wrappers, and null when neither exists. onTouch passes
     * this activity, which matches at once.
     */
    fun getWindow(context: Context?): Window? {
        return if (getAppCompActivity(context) != null) getAppCompActivity(
            context
        )?.window else scanForActivity(context)?.window
    }

    /**
     * Unwraps only android.view.ContextThemeWrapper layers, while scanForActivity unwraps any
     * ContextWrapper.
     */
    fun getAppCompActivity(context: Context?): AppCompatActivity? {
        if (context == null) return null
        return if (context is AppCompatActivity) {
            context
        } else if (context is ContextThemeWrapper) {
            getAppCompActivity(context.baseContext)
        } else null
    }

    fun scanForActivity(context: Context?): Activity? {
        if (context == null) return null
        if (context is Activity) {
            return context
        } else if (context is ContextWrapper) return scanForActivity(context.baseContext)
        return null
    }

    /**
     * Gesture state holds the down point, the brightness and volume at the start of the swipe, and
     * which mode the swipe locked into.
     */
    private var mTouchingProgressBar = false
    private var mScreenWidth = 0
    private var mScreenHeight = 0
    private var mDownX = 0f
    private var mDownY = 0f
    /**
     * Pixels a finger must move, in either direction, before a swipe picks a mode.
     */
    val THRESHOLD = 80
    private var mGestureDownBrightness = 0f
    private var mGestureDownVolume = 0
    private var mChangeVolume = false
    private var mChangePosition = false
    private var mChangeBrightness = false
    private var mBrightnessDialog: Dialog? = null
    private var mDialogBrightnessTextView: TextView? = null
    private var mDialogBrightnessProgressBar: ProgressBar? = null
    private var mVolumeDialog: Dialog? = null
    private var mDialogVolumeTextView: TextView? = null
    private var mDialogVolumeProgressBar: ProgressBar? = null
    private var mDialogVolumeImageView: ImageView? = null
    private lateinit var mAudioManager: AudioManager

    /**
     * ACTION_DOWN clears the mode; the first move past THRESHOLD locks the swipe to brightness or
     * volume by the half where the finger went down, and later moves only adjust that mode.
     * Returning false lets the player view also handle the touch.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (v.id) {
            R.id.video_view_player -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        mTouchingProgressBar = true
                        mDownX = x
                        mDownY = y
                        mChangeVolume = false
                        mChangePosition = false
                        mChangeBrightness = false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val deltaX = x - mDownX
                        var deltaY = y - mDownY
                        val absDeltaX = Math.abs(deltaX)
                        val absDeltaY = Math.abs(deltaY)
                        if (!mChangePosition && !mChangeVolume && !mChangeBrightness) {
                            if (absDeltaX > THRESHOLD || absDeltaY > THRESHOLD) {
                                if (mDownX < mScreenWidth * 0.5f) {
                                    // left half: brightness
                                    mChangeBrightness = true
                                    val lp = getWindow(this@PlayerActivity)!!.attributes
                                    // A negative window brightness means the window follows the
                                    // system value, which is read on the 0 to 255 scale; otherwise
                                    // the window fraction is scaled to 0 to 255. If the setting is
                                    // missing, the previous start value stays.
                                    if (lp.screenBrightness < 0) {
                                        try {
                                            mGestureDownBrightness = Settings.System.getInt(
                                                contentResolver,
                                                Settings.System.SCREEN_BRIGHTNESS
                                            ).toFloat()
                                        } catch (e: Settings.SettingNotFoundException) {
                                            e.printStackTrace()
                                        }
                                    } else {
                                        mGestureDownBrightness = lp.screenBrightness * 255
                                    }
                                } else {
                                    // right half: volume
                                    mChangeVolume = true
                                    // Volume at the start of the swipe; each later step is added
                                    // to this, not to the current volume.
                                    mGestureDownVolume = mAudioManager
                                        .getStreamVolume(AudioManager.STREAM_MUSIC)
                                }
                            }
                        }

                        if (mChangeVolume) {
                            // Y grows downward, so the sign is flipped to make an upward swipe
                            // raise the volume.
                            deltaY = -deltaY
                            val max = mAudioManager
                                .getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                            // Three screen heights of swipe span the full range. Example: max 15,
                            // height 1080 and an upward swipe of 180 px give (15 * 180 * 3 /
                            // 1080).toInt() = 7 steps added to the start volume.
                            val deltaV =
                                (max * deltaY * 3 / mScreenHeight).toInt()
                            mAudioManager.setStreamVolume(
                                AudioManager.STREAM_MUSIC,
                                mGestureDownVolume + deltaV,
                                0
                            )
                            // percentage shown in the dialog
                            val volumePercent =
                                (mGestureDownVolume * 100 / max + deltaY * 3 * 100 / mScreenHeight).toInt()
                            // With a start volume of 5 of 15, the integer part is 5 * 100 / 15 =
                            // 33; the same 180 px swipe adds 50, giving 83, and the dialog value
                            // is then held to 0 to 100.
                            var volumePercentNew = volumePercent
                            if (volumePercent > 100) {
                                volumePercentNew = 100
                            } else if (volumePercent < 0) {
                                volumePercentNew = 0
                            }
                            showVolumeDialog(-deltaY, volumePercentNew)
                        }
                        if (mChangeBrightness) {
                            // Example: start brightness 128, height 1080 and an upward swipe of
                            // 108 px give 76 more, so 204 / 255 = 0.8 becomes the window
                            // brightness; the fraction is held between 0.01 and 1.
                            deltaY = -deltaY
                            val deltaBrightness =
                                (deltaY * 3 * 255 / mScreenHeight).toInt()
                            val newBrightness = mGestureDownBrightness + deltaBrightness
                            var newBrightnessPercentage = newBrightness / 255
                            if (newBrightnessPercentage >= 1) {
                                newBrightnessPercentage = 1f
                            } else if (newBrightnessPercentage <= 0) {
                                newBrightnessPercentage = 0.01f
                            }
                            val lpa = getWindow(this@PlayerActivity)!!
                                .attributes
                            lpa.screenBrightness = newBrightnessPercentage
                            getWindow(this@PlayerActivity)?.attributes = lpa
                            // The percent uses the unrounded start value: 128 * 100 / 255 is about
                            // 50.2, plus 30 from the swipe, shown as 80 after clamping to 0 to
                            // 100.
                            val brightnessPercent =
                                (mGestureDownBrightness * 100 / 255 + deltaY * 3 * 100 / mScreenHeight).toInt()
                            showBrightnessDialog(
                                when {
                                    brightnessPercent > 100 -> {
                                        100
                                    }
                                    brightnessPercent < 0 -> {
                                        0
                                    }
                                    else -> {
                                        brightnessPercent
                                    }
                                }
                            )
                        }
                    }
                    // Lifting the finger hides both dialogs, but the dialogs are kept for the next
                    // swipe.
                    MotionEvent.ACTION_UP -> {
                        mTouchingProgressBar = false
                        dismissVolumeDialog()
                        dismissBrightnessDialog()
                    }
                }
            }
        }
        return false
    }

    /**
     * Inflates the dialog once and reuses it; later calls only show it if it is hidden and update
     * its text and bar.
     */
    fun showBrightnessDialog(brightnessPercent: Int) {
        if (mBrightnessDialog == null) {
            val localView: View =
                LayoutInflater.from(this).inflate(R.layout.player_dialog_brightness, null)
            mDialogBrightnessTextView = localView.findViewById(R.id.tv_brightness)
            mDialogBrightnessProgressBar = localView.findViewById(R.id.brightness_progressbar)
            mBrightnessDialog = createDialogWithView(localView)
        }
        if (!mBrightnessDialog!!.isShowing) {
            mBrightnessDialog!!.show()
        }
        mDialogBrightnessTextView!!.text = "$brightnessPercent%"
        mDialogBrightnessProgressBar!!.progress = brightnessPercent
    }

    fun dismissVolumeDialog() {
        if (mVolumeDialog != null) {
            mVolumeDialog!!.dismiss()
        }
    }

    fun dismissBrightnessDialog() {
        if (mBrightnessDialog != null) {
            mBrightnessDialog!!.dismiss()
        }
    }

    /**
     * Reuses its dialog like showBrightnessDialog, and the icon switches to the muted drawable at
     * 0 percent or below.
     */
    fun showVolumeDialog(deltaY: Float, volumePercent: Int) {
        if (mVolumeDialog == null) {
            val localView: View = LayoutInflater.from(this).inflate(R.layout.player_dialog_volume, null)
            mDialogVolumeImageView = localView.findViewById(R.id.volume_image_tip)
            mDialogVolumeTextView = localView.findViewById(R.id.tv_volume)
            mDialogVolumeProgressBar = localView.findViewById(R.id.volume_progressbar)
            mVolumeDialog = this.createDialogWithView(localView)
        }
        if (!mVolumeDialog!!.isShowing) {
            mVolumeDialog!!.show()
        }
        if (volumePercent <= 0) {
            mDialogVolumeImageView!!
                .setBackgroundResource(R.drawable.jz_close_volume)
        } else {
            mDialogVolumeImageView!!
                .setBackgroundResource(R.drawable.jz_add_volume)
        }
        mDialogVolumeTextView!!.text = "$volumePercent%"
        mDialogVolumeProgressBar!!.progress = volumePercent
    }

    /**
     * The dialog window cannot take focus or touches and is not touch-modal, so swipes keep
     * reaching the player under it while it shows; it is centred on a transparent background.
     */
    fun createDialogWithView(localView: View?): Dialog {
        val dialog = Dialog(this, R.style.jz_style_dialog_progress)
        val window: Window = dialog.window!!
        val point = Point()
        dialog.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
        val display: Display? = window.windowManager?.defaultDisplay
        display?.getSize(point)
        val widthScreen = point.x
        val heightScreen = point.y
        dialog.setContentView(localView!!)
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        val width = dialog.getWindow()!!.attributes.width
        val height = dialog.getWindow()!!.attributes.height
        window.setLayout(width, height)
        window.setGravity(Gravity.CENTER)
        return dialog
    }

    private fun openSubtitleSettingFragments() {
        layoutSetting.visibility = View.GONE
        layoutSubtitleSetting.visibility = View.VISIBLE
    }

    override fun onQualityClick(position: Int, bandwidth: Int) {
        super.onQualityClick(position, bandwidth)
        // Position 0 is "Auto", so the bitrate cap and forced highest bitrate are lifted and the
        // track selection adapts again. The current source and playback position are kept.
        if (position == 0) {
            // videoUri is reset to defaultM3u8, so a later rebuild in onResume plays from it.
            videoUri = Uri.parse(defaultM3u8)
            trackSelector.parameters = trackSelector.buildUponParameters()
                .setMaxVideoBitrate(Int.MAX_VALUE).setForceHighestSupportedBitrate(false).build()
            player.setPlayWhenReady(true)
        } else {
            setQualityTrack(bandwidth)
        }
    }

    /**
     * Reached through callBackSetting from the voice list.
     */
    override fun onSoundClick(lang: String) {
        super.onSoundClick(lang)
        setAudioTrack(lang)
    }

    /**
     * Position 0 is OFF. Other positions turn renderer 2 back on and prefer the language of
     * addWatchResponse.subtitles[position - 1], so position 2 picks the second response subtitle;
     * the text sources were merged at prepare time, so only track selection changes here.
     */
    override fun onSubtitlesClick(position: Int, subtitle: String) {
        super.onSubtitlesClick(position, subtitle)
        if (position == 0) {
            disablesSubtitles()
            player.setPlayWhenReady(true)
        } else {
            val builder = trackSelector.buildUponParameters()
                .setRendererDisabled(2, false)
            val videoTrackParams = builder.setPreferredTextLanguage(
                addWatchResponse.subtitles?.get(position - 1)?.lang
            ).build()
            trackSelector.parameters = videoTrackParams
            player.setPlayWhenReady(true)
        }
    }


    /**
     * Read from Hawk in startPlaying; the style and size lists compare against its configSubtitle.
     */
    lateinit var userInfoResponse: AuthUserResponse

    /**
     * The episode picked in the series dialog starts from second 0.
     */
    override fun onSeriesDismiss(epizodId: Int) {
        super.onSeriesDismiss(epizodId)
        getAddWatch(epizodId, 0)
    }

    override fun onDismiss() {
        super.onDismiss()
    }


    /**
     * Downloads the playlist at m3u8Path on a background dispatcher, parses it with videoUri as
     * base, and splits its tags into audio media lines and all other lines. Audio names and
     * languages, stream bandwidths and resolution heights are pulled out by regex and saved to
     * Hawk, and the quality grid is rebuilt on the main thread. If the playlist cannot be opened,
     * a toast is shown and the activity finishes.
     */
    fun parseOffline(addWatchDownloadResponse: AddWatchResponse?) {
        CoroutineScope(Dispatchers.Default).launch{
            videoUri = Uri.parse(defaultM3u8)

            // An IOException while opening gives null, which takes the failure branch below.
            val playlistStream = try {
                URL(addWatchDownloadResponse?.m3u8Path).openStream()
            } catch (e: IOException) {
                null
            }
            if (playlistStream != null) {
                // use closes the stream after parsing, even if parsing throws.
                val playlist: HlsPlaylist = playlistStream.use {
                    HlsPlaylistParser().parse(videoUri, it)
                }
                val tagsList: MutableList<String> = mutableListOf()
                val tagsListSound: MutableList<String> = mutableListOf()
                val tagsListOther: MutableList<String> = mutableListOf()

                for (i in 0 until playlist.tags.size) {
                    tagsList.add(i, playlist.tags[i])
                    if (tagsList[i].startsWith("#EXT-X-MEDIA:TYPE=AUDIO"))
                        tagsListSound.add(tagsList[i])
                    else
                        tagsListOther.add(tagsList[i])
                }


                // audio track names and languages
                val firstSubStringAudio = Pattern
                    .compile("^#EXT-X-MEDIA:TYPE=AUDIO.*GROUP-ID=.*NAME=(.[A-Za-z؀-ۿ]{1,9}).*LANGUAGE=(.[A-Za-z؀-ۿ]{1,9})")
                // Each capture includes the character before the letters, the opening quote, which
                // the loops below strip. Example: NAME="English",LANGUAGE="en" captures the quote
                // with English and then with en, stored as English and en; each value is limited
                // to 9 letters from A-Z, a-z or the Arabic block.
                val firstQualityPatternName: MutableList<String> = mutableListOf()
                val firstQualityPatternLang: MutableList<String> = mutableListOf()
                var nameIndex = 0
                for (i in 0 until tagsListSound.size) {
                    val matcher: Matcher = firstSubStringAudio.matcher(tagsListSound[i])
                    val matcher1: Matcher = firstSubStringAudio.matcher(tagsListSound[i])
                    val matcher2: Matcher = firstSubStringAudio.matcher(tagsListSound[i])
                    // Both matchers apply the same pattern to the same line, so a line adds to
                    // both lists or to neither, keeping names and languages paired by index.
                    if (matcher.find()) {
                        val firstName = matcher.group(1)
                        Timber.d("firstLanguage: $firstName")
                        firstQualityPatternName.add(nameIndex, firstName)
                        nameIndex++
                    }

                    if (matcher1.find()) {
                        val firstLanguage = matcher1.group(2)
                        firstQualityPatternLang.add(firstLanguage)
                    }

                }
                for (i in 0 until firstQualityPatternName.size) {
                    firstQualityPatternName[i] = firstQualityPatternName[i].replace("\"", "")
                }
                for (i in 0 until firstQualityPatternLang.size) {
                    firstQualityPatternLang[i] = firstQualityPatternLang[i].replace("\"", "")
                }
                // stream bandwidths and resolutions
                val firstSubStringQuality =
                    Pattern.compile("^#EXT-X-STREAM-INF:PROGRAM-ID=1.*BANDWIDTH=(\\d+).*RESOLUTION=([\\dx]+).*")
                // Only stream lines with PROGRAM-ID=1 right after the tag match. Example:
                // BANDWIDTH=1500000,RESOLUTION=1280x720 stores 1500000 and 1280x720.
                val firstQuantityPattern: MutableList<String> = mutableListOf()
                val firstQuantityPatternResolution: MutableList<String> = mutableListOf()
                for (i in 0 until tagsListOther.size) {
                    val matcher: Matcher = firstSubStringQuality.matcher(tagsListOther[i])
                    val matcher1: Matcher = firstSubStringQuality.matcher(tagsListOther[i])
                    val matcher2: Matcher = firstSubStringQuality.matcher(tagsListOther[i])

                    if (matcher.find()) {
                        val resolution = matcher.group(1)

                        firstQuantityPattern.add(resolution)
                    }

                    if (matcher1.find()) {
                        val resolution = matcher1.group(2)
                        firstQuantityPatternResolution.add(resolution)
                    }
                }

                val bandwidthNumber: MutableList<Int> = mutableListOf()
                val resolutions: MutableList<Int> = mutableListOf()

                // The part after x is the height, so 1280x720 gives 720; a resolution without x
                // throws.
                firstQuantityPatternResolution.indices.forEach { i ->
                    resolutions.add(
                        i,
                        firstQuantityPatternResolution[i].split("x")[1].toInt()
                    )
                }

                firstQuantityPattern.indices.forEach { i ->
                    bandwidthNumber.add(i, firstQuantityPattern[i].toInt())
                }

                // Sorting descending and then reversing leaves the bandwidths ascending, so
                // [3000000, 800000, 1500000] becomes [800000, 1500000, 3000000]. Resolutions are
                // reordered with them, so each stays paired with its bandwidth.
                if (bandwidthNumber.size > 1) {
                    val sortedResolutions = bandwidthNumber.indices.sortedByDescending { bandwidthNumber[it] }.map { resolutions[it] }
                    bandwidthNumber.sortByDescending {
                        it
                    }
                    resolutions.clear()
                    resolutions.addAll(sortedResolutions)
                }

                // initQualityRecyclerView later flips the stored bandwidth back to highest first,
                // to match its reversed display list.
                bandwidthNumber.reverse()
                resolutions.reverse()
                Timber.d("firstLanguage: firstName: $firstQualityPatternName")
                Timber.d("firstLanguage: firstLanguage: $firstQualityPatternLang")
                Timber.d("firstLanguage: bandwidthNumber: $bandwidthNumber")
                Timber.d("firstLanguage: resolution: $firstQuantityPatternResolution")
                Timber.d("firstLanguage: resolutions: $resolutions")

                // Stored under the keys that getSettingData reads; the voice list itself is built
                // from the player's track groups, not from these audio lists.
                Hawk.put("LANGUAGES_SOUND", firstQualityPatternLang)
                Hawk.put("NAME", firstQualityPatternName)
                Hawk.put("BANDWIDTH", bandwidthNumber)
                Hawk.put("RESOLUTIONS", resolutions)
                // The quality list is built again from this title's playlist, not the previous one's.
                launch(Dispatchers.Main) { noQuality = false; getSettingData(); initQualityRecyclerView() }
            } else {
                launch(Dispatchers.Main) {
                    UtilsMethod.makeToast(this@PlayerActivity, "سورس فایل موچود نمی باشد")
                    finish()
                }
            }
        }

        // Runs right after the coroutine is launched, not after parsing ends, so the settings
        // button shows even when the playlist cannot be opened.
        settingImageView.visibility = View.VISIBLE

    }

    /**
     * Marks only the clicked style and builds a caption style from its converted colors, with a
     * transparent #00000000 edge rather than a border color. The style is applied to the subtitle
     * view at once, and the new choice is sent with updateApi.
     */
    override fun onRadioBtnStyleClickListener(position: Int, binding: View) {

        defaultStylePosition = position

        subtitlesResponse.styleResponses?.indices!!.forEach {
            subtitlesResponse.styleResponses!![it].isSelected = false
        }
        subtitlesResponse.styleResponses!![position].isSelected = true
        subtitlesStyleAdapter.notifyDataSetChanged()


        val textColor = subtitlesResponse.styleResponses!![position].textColor
        val backgroundColor = subtitlesResponse.styleResponses!![position].backGroundTextColor
        val typeface =
            Typeface.createFromAsset(assets, "fonts/IRANSansWeb_regular.ttf")

        subtitleStyle = CaptionStyleCompat(
            Color.parseColor(textColor),
            Color.parseColor(backgroundColor),
            Color.TRANSPARENT,
            CaptionStyleCompat.EDGE_TYPE_OUTLINE,
            Color.parseColor("#00000000"),
            typeface
        )
        playerView.subtitleView?.setStyle(subtitleStyle)

        updateApi()
    }

    /**
     * Uses the same position-to-scale table as startPlaying: 0 gives 0.7, 1 gives 0.9, 2 gives 1.1
     * and any other position 1 times the default fraction. It then marks the clicked size and
     * saves the choice.
     */
    override fun onRadioBtnFontClickListener(position: Int, binding: RadioButtonListItemsBinding) {

        defaultSizePosition = position

        val textSize: Float = when (position) {
            0 -> 0.7f
            1 -> 0.9f
            2 -> 1.1f
            else -> 1f
        }

        playerView.subtitleView?.setFractionalTextSize(SubtitleView.DEFAULT_TEXT_SIZE_FRACTION.times(textSize))

        subtitlesResponse.sizeResponses?.indices!!.forEach {
            subtitlesResponse.sizeResponses!![it].isSelected = false
        }
        subtitlesResponse.sizeResponses!![position].isSelected = true
        subtitlesFontAdapter.notifyDataSetChanged()
        updateApi()
    }

    /**
     * Sends both current indices as strings in one ConfigSubtitleBody, size first and style
     * second, so a style click also resends the size. Example: size 2 and style 1 become
     * ConfigSubtitle("2", "1").
     */
    private fun updateApi() {
        val json = GsonUtils.toJson(
            ConfigSubtitleBody(
                ConfigSubtitle(
                    defaultSizePosition.toString(),
                    defaultStylePosition.toString()
                )
            )
        )

        CoroutineScope(coroutineContext).launch {
            updateApiSubtitles(json)
        }
    }
}
