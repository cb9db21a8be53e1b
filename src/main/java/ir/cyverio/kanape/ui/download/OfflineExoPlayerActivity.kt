/*
 * Plays a downloaded HLS video full screen, with an optional WebVTT subtitle merged in. onCreate
 * reads the title, URL, subtitle and language from the intent extras and schedules startPlaying
 * two seconds later on the main thread. The lifecycle callbacks create the player in initExoplayer
 * and release it, and startPlaying relies on that player already existing. startPlaying looks up
 * the stored DownloadRequest for the URL and builds the played source from it. A player listener
 * re-prepares after an error, but only if playback has reached READY since the previous error.
 */
package ir.cyverio.kanape.ui.download

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import dagger.hilt.android.AndroidEntryPoint
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import ir.cyverio.kanape.AppKanape
import ir.cyverio.kanape.R
import ir.cyverio.kanape.ui.exoplayer.CallBackSetting
import java.net.CookieHandler
import java.net.CookieManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Player events are handled by the anonymous listener added in initExoplayer, not by the
 * activity's own interface methods, and the activity's onClick does nothing.
 */
@AndroidEntryPoint
class OfflineExoPlayerActivity : Hilt_OfflineExoPlayerActivity(), Player.EventListener, View.OnClickListener,
    CallBackSetting, PlaybackPreparer {

    /**
     * Assigned only by initPlayerComponent; initExoplayer builds its own local selector instead.
     */
    private lateinit var trackSelector: DefaultTrackSelector
    /**
     * A new instance is built on every start (or resume on older SDKs) and released on the
     * matching stop (or pause), so each visible period has its own player.
     */
    private lateinit var player: SimpleExoPlayer

    private var playerView: PlayerView? = null
    /**
     * Shared by the video source, the subtitle source and the error retry.
     */
    private lateinit var dataSourceFactory: DataSource.Factory


    /**
     * Used both to build the source and as the key for looking up the download request.
     */
    private var offlineVideoLink: String = ""
    /**
     * Stays empty unless the subtitles extra is present, and every playback path checks for empty
     * to decide whether to merge a subtitle track.
     */
    private var subtitle: String = ""
    private var subtitleSource: SingleSampleMediaSource? = null
    /**
     * Kept so the error handler can prepare the same video source again.
     */
    private var hlsMediaSource: MediaSource? = null

    /**
     * Language tag written into the subtitle track format.
     */
    private var lang: String = ""

    /**
     * Stays -1 when the intent has no extras at all, and becomes 0 when the bundle lacks the key.
     */
    private var defaultVoice: Int = -1

    /**
     * Holds the delayed start. Once it has finished or been cancelled, isActive is false, and
     * onStart/onResume then call startPlaying directly.
     */
    private var startJob: Job? = null
    /**
     * Starts true so the first error is retried. The retry clears it, and only reaching
     * STATE_READY sets it again.
     */
    private var readySinceError = true


    private var defaultBandwidthMeter: DefaultBandwidthMeter? = null
    protected var DEFAULT_COOKIE_MANAGER: CookieManager? = null


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offline_exo_player)
        // Keeps the display awake while this window is shown.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val intent: Intent = intent
        val bundle: Bundle?
        bundle = intent.extras
        if (bundle != null) {
            this.title = bundle.getString("video_title")
            val txtViewName: TextView = findViewById(R.id.txt_view_name)
            txtViewName.text = this.title
            // Throws if the video_url extra is missing.
            offlineVideoLink = bundle.getString("video_url")!!
            if (bundle.getString("video_subtitles") != null) {
                subtitle = bundle.getString("video_subtitles")!!
                // A language must accompany a subtitle; the !! throws otherwise.
                lang = bundle.getString("video_lang")!!
            }
            defaultVoice = bundle.getInt("video_default_voice", 0)
        }


        setOnClickListener()

        // The helper also assigns the field, so this assignment stores the same factory.
        dataSourceFactory = buildDataSourceFactory()!!;

        // The default cookie handler is replaced only when a manager is set and is not already the
        // default.
        if (this.DEFAULT_COOKIE_MANAGER != null && CookieHandler.getDefault() != this.DEFAULT_COOKIE_MANAGER) {
            CookieHandler.setDefault(this.DEFAULT_COOKIE_MANAGER);
        }

        // During the two-second delay, onStart or onResume creates the player. Leaving before it
        // fires cancels the job, and returning then starts playback immediately.
        startJob = CoroutineScope(Dispatchers.Main).launch {
            delay(2000)

            startPlaying();
        }


    }

    private fun startPlaying() {

        val appKanape = this.application as AppKanape
        // Throws if the application has no download tracker.
        val downloadTracker: DownloadTracker = appKanape.downloadTracker!!
        val downloadRequest: DownloadRequest? = downloadTracker.getDownloadRequest(Uri.parse(offlineVideoLink))

        hlsMediaSource = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(offlineVideoLink))

        // Replaces the network source with one built from the stored request's URI and stream
        // keys. A URL with no download request makes the !! throw.
        hlsMediaSource=DownloadHelper.createMediaSource(downloadRequest!!, dataSourceFactory)

        if (subtitle != "") {
            val sub: Uri = Uri.parse(subtitle);

            // Text format with no id, the given language, cue times relative to the sample, and
            // duration unset.
            val subtitle = SingleSampleMediaSource.Factory(dataSourceFactory)

                .createMediaSource(sub, Format.createTextSampleFormat(
                    null, MimeTypes.TEXT_VTT,
                    Format.NO_VALUE, lang, Format.NO_VALUE, Format.OFFSET_SAMPLE_RELATIVE, null
                ), C.TIME_UNSET
            )
            subtitleSource = subtitle

            // The subtitle plays alongside the video and appears as an extra text track.
            val mergedSource = MergingMediaSource(hlsMediaSource!!, subtitleSource!!)
            playerView = findViewById<View>(R.id.video_view_player) as PlayerView
            playerView!!.useController = true

            playerView!!.requestFocus()

            // Binding the view lets its controller drive the current player instance.
            playerView!!.player = player

            // The video loops indefinitely.
            player.repeatMode = Player.REPEAT_MODE_ONE

            startShowVideo(mergedSource)


        } else {

            playerView = findViewById<View>(R.id.video_view_player) as PlayerView
            playerView!!.useController = true


            playerView!!.requestFocus()



            playerView!!.player = player


            player.repeatMode = Player.REPEAT_MODE_ONE
            startShowVideo(hlsMediaSource)


        }
    }

    /**
     * Builds the same player as initExoplayer but stores the selector in the field and adds no
     * listener.
     */
    private fun initPlayerComponent() {


        val videoTrackSelectionFactory: ExoTrackSelection.Factory = AdaptiveTrackSelection.Factory()
        trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)


        // The player keeps 15 to 50 seconds of media buffered. Playback starts once 2.5 s is
        // buffered, or 5 s after a rebuffer. With no byte target, the time thresholds govern.
        val loadControl = DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE))
            .setBufferDurationsMs(15000, 50000, 2500, 5000)
            .setTargetBufferBytes(-1)
            .setPrioritizeTimeOverSizeThresholds(true)
            .build();

        player = ExoPlayerFactory.newSimpleInstance(
            this,
            DefaultRenderersFactory(this).setExtensionRendererMode(2),
            trackSelector,
            loadControl
        )

    }


    private fun startShowVideo(mediaSource: MediaSource?) {
        // Prepares without resetting position or state; a null source throws.
        player.prepare(mediaSource!!, false, false)
        player.playWhenReady = true

    }


    private fun releasePlayer() {
        // Throws if the player was never created, since the field is lateinit.
        player.release()
    }


    override fun onClick(p0: View?) {


    }

    /**
     * Rebuilds both sources from scratch and prepares again.
     */
    override fun preparePlayback() {
        startPlaying()
    }

    /**
     * Assigns the field as a side effect and returns the same factory.
     */
    private fun buildDataSourceFactory(): DataSource.Factory? {
        val appKanape = this.application as AppKanape
        dataSourceFactory = appKanape.buildDataSourceFactory()
        return dataSourceFactory
    }


    /**
     * Runs on every start/resume, replacing the field with a fresh player and attaching the retry
     * listener.
     */
    private fun initExoplayer() {
        // a factory to create an AdaptiveVideoTrackSelection
        val videoTrackSelectionFactory: ExoTrackSelection.Factory = AdaptiveTrackSelection.Factory()

        val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)
        val loadControl = DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE))
            .setBufferDurationsMs(15000, 50000, 2500, 5000)
            .setTargetBufferBytes(-1)
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()

        player = ExoPlayerFactory.newSimpleInstance(
            this,
            DefaultRenderersFactory(this).setExtensionRendererMode(2),
            trackSelector,
            loadControl
        )


        // Of all these callbacks, only onPlayerStateChanged and onPlayerError do any work.
        player.addListener(object : Player.EventListener {
            override fun onLoadingChanged(isLoading: Boolean) {

            }

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {



            }

            override fun onSeekProcessed() {

            }

            override fun onTracksChanged(
                trackGroups: TrackGroupArray,
                trackSelections: TrackSelectionArray
            ) {

            }

            // Reaching READY re-arms the one-shot error retry.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    readySinceError = true
                }
            }

            override fun onRepeatModeChanged(repeatMode: Int) {

            }

            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

            }

            // On a playback error the player is stopped and, if it became ready since the last
            // error, prepared again with the same sources. The one-argument prepare resets position
            // and state, so playback starts over from the beginning.
            override fun onPlayerError(error: ExoPlaybackException) {

                player.stop()
                // Example: the first error retries and clears the flag. A second error before
                // READY stops the player and leaves it stopped.
                if (!readySinceError) {
                    return
                }
                readySinceError = false
                if (subtitle != "") {
                    val sub: Uri = Uri.parse(subtitle);
                     // Rebuilds the subtitle source with the shorter format overload: no id, no
                     // flags, and only the language.
                     subtitleSource = SingleSampleMediaSource.Factory(dataSourceFactory).createMediaSource(
                        sub, Format.createTextSampleFormat(
                            null, MimeTypes.TEXT_VTT,  Format.NO_VALUE, lang
                        ), C.TIME_UNSET
                     )

                    val mergedSource = MergingMediaSource(hlsMediaSource!!, subtitleSource!!)
                    playerView = findViewById<View>(R.id.video_view_player) as PlayerView
                    playerView!!.useController = true
                    playerView!!.requestFocus()
                    playerView!!.player = player
                    player.repeatMode = Player.REPEAT_MODE_ONE

                    player.prepare(mergedSource)

                    player.playWhenReady = true

                } else {


                    // Without a video source there is nothing to re-prepare, but playWhenReady is
                    // still set.
                    if (hlsMediaSource != null) {
                        player.prepare(hlsMediaSource!!)
                    }
                    player.playWhenReady = true
                }

            }


            override fun onPositionDiscontinuity(reason: Int) {

            }

            override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {

            }
        })


    }


    override fun onStart() {
        super.onStart()
        // Above API 23 the player lives from onStart to onStop; at or below it, from onResume to
        // onPause. Each callback pair checks the same condition.
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            initExoplayer()
            // If the delayed job has ended or was cancelled, playback starts now instead of
            // waiting.
            if (startJob?.isActive == false) {
                startPlaying()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            initExoplayer()
            if (startJob?.isActive == false) {
                startPlaying()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            // Cancelling first stops a pending delayed start from preparing a player that is about
            // to be released.
            startJob?.cancel()
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            startJob?.cancel()
            releasePlayer()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Finishes the activity after the default back handling.
        finish()
    }

    private fun setOnClickListener() {
        // The custom back layout behaves like the system back button.
        val lyBack: LinearLayout = findViewById(R.id.layout_back)
        lyBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })


    }


    override fun attachBaseContext(newBase: Context?) {
        // Wraps the context with ViewPump so inflation passes through its interceptors. A null
        // context makes the !! throw.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase!!))
    }


}
