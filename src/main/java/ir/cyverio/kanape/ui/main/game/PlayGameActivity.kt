/*
 * Plays a game inside a full-screen WebView and keeps reporting watch progress while it is open.
 * onCreate reads the game id and orientation from the intent, then postGameDetailResponse asks the
 * view model for the game's details. On success, handlePostGameDetailResponse loads the returned
 * source path and stores intervalSecond and watchUpdateID, which the handler-driven
 * watchUpdateRunnable then reads on each postWatchUpdate call. Failures from both requests go
 * through the same error and exception handlers, and onDestroy removes the pending runnable.
 */
package ir.cyverio.kanape.ui.main.game

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.lifecycle.Observer

import dagger.hilt.android.AndroidEntryPoint

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import ir.cyverio.kanape.R
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.PostGameResponse
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.network.DefaultResult

import kotlinx.android.synthetic.main.activity_play_game.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PlayGameActivity : Hilt_PlayGameActivity(GameViewModel::class.java) {

    /**
     * Taken from the "gameId" extra; it stays 0 when the extra is absent.
     */
    var gameID = 0
    /**
     * Stays 0 until a successful detail response sets it, so the watch-update cadence is unknown
     * before then.
     */
    var intervalSecond = 0
    var watchUpdateID = 0
    /**
     * Becomes "portrait" when the extra is missing or empty; any other value, such as "landscape",
     * forces landscape.
     */
    var orientation: String = ""
    /**
     * Created while the activity is constructed on the main thread, so posted runnables run on the
     * main looper.
     */
    var handler: Handler = Handler()

    // Reschedules itself every intervalSecond seconds and reports the watch progress
    val watchUpdateRunnable: Runnable = object : Runnable {
        override fun run() {
            // Rescheduling before the report keeps a steady cadence. With intervalSecond 0 there
            // is no cadence, so it is not rescheduled.
            if (intervalSecond > 0) handler.postDelayed(this, (intervalSecond * 1000).toLong())
            postWatchUpdate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, so this call, hideStatusBar and
        // the orientation request all come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        hideStatusBar()
        handleRotateScreen()
        setContentView(R.layout.activity_play_game)
        UtilsMethod.callEvents(this, "games")

        gameID = intent?.getIntExtra("gameId", 0)!!

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.webViewClient = WebViewClient()

        postGameDetailResponse()
        webView.settings.javaScriptEnabled = true
    }

    private fun handleRotateScreen() {
        orientation = when {
            // isNullOrEmpty treats a missing extra and an empty string the same way, so both give
            // "portrait".
            intent?.getStringExtra("ORIENTATION").isNullOrEmpty() -> {
                "portrait"
            }
            else -> {
                intent?.getStringExtra("ORIENTATION")!!
            }
        }

        if (orientation != "portrait") {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    private fun hideStatusBar() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Keeps the screen awake while the game is played.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onBackPressed() {
        finish()
    }

    private fun postGameDetailResponse() {
        UtilsMethod.showLoading(this)
        CoroutineScope(coroutineContext).launch {
            // The activity is the lifecycle owner, so results are delivered only while it is
            // started.
            viewModel.postGameDetailResponse(gameID).observe(this@PlayGameActivity, Observer {
                when (it) {
                    is DefaultResult.Ok -> {
                        handlePostGameDetailResponse(it)
                    }
                    is DefaultResult.Error -> {
                        handleRequestError(it)
                    }
                    is DefaultResult.Exception -> {
                        handleRequestException(it)
                    }
                }
            })
        }
    }

    internal fun handlePostGameDetailResponse(it: DefaultResult.Ok<BaseResponse<PostGameResponse>>) {
        UtilsMethod.hideLoading(this)
        CoroutineScope(Dispatchers.Main).launch {
            UtilsMethod.hideLoading(this@PlayGameActivity)
            with(it) {
                // When status is false, no page is loaded and the server's message is shown in a
                // toast.
                if (this.body.status) {
                    // With an initial scale of 1, overview mode and a wide viewport, the page is
                    // laid out wide and zoomed out to fit the screen width.
                    webView.setInitialScale(1)
                    webView.settings.javaScriptEnabled = true
                    webView.settings.loadWithOverviewMode = true
                    webView.settings.useWideViewPort = true
                    webView.settings.domStorageEnabled = true
                    webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY)
                    webView.isScrollbarFadingEnabled = false
                    webView.loadUrl(this.body.data!!.sourcePath)
                    // With intervalSecond 30, the first report is posted 30000 ms after loading,
                    // and then every 30000 ms.
                    this@PlayGameActivity.intervalSecond = this.body.data!!.intervalSecond
                    this@PlayGameActivity.watchUpdateID = this.body.data!!.watchUpdateId
                    // Posting the runnable itself lets removeCallbacks(watchUpdateRunnable) in
                    // onDestroy cancel this first post too. The first report comes one full
                    // interval after loading, not at once.
                    handler.postDelayed(
                        watchUpdateRunnable,
                        (this@PlayGameActivity.intervalSecond * 1000).toLong()
                    )
                } else
                    Toast.makeText(this@PlayGameActivity, body.message, Toast.LENGTH_SHORT)
                        .show()
            }
        }
    }

    internal fun handleRequestError(it: DefaultResult.Error<*>) {
        UtilsMethod.hideLoading(this)
        // The error body is only read for its message, so the body type is cast to
        // BaseResponse<Nothing>.
        @Suppress("UNCHECKED_CAST")
        val error = it as DefaultResult.Error<BaseResponse<Nothing>>
        // Passes the HTTP status code and server message so the status can be handled in one
        // place.
        UtilsMethod.checkError(error.response.code(), error.bodyError.message, this)
    }

    internal fun handleRequestException(it: DefaultResult.Exception) {
        UtilsMethod.hideLoading(this)
        CoroutineScope(Dispatchers.Main).launch {
            val errorMessage = UtilsMethod.checkException(it.exception, this@PlayGameActivity)
            // The message is shown in a snackbar anchored to root_layout.
            UtilsMethod.showErrorSnackBar(errorMessage, root_layout, this@PlayGameActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the runnable stops the chain of reschedules, so no reports are posted after the
        // activity is gone.
        handler.removeCallbacks(watchUpdateRunnable)
    }

    private fun postWatchUpdate() {
        // Each tick observes a new request result, so a failed report shows its error through the
        // same handlers as the detail request.
        CoroutineScope(coroutineContext).launch {
            viewModel.postWatchUpdateID(watchUpdateID).observe(this@PlayGameActivity, Observer {
                when (it) {
                    is DefaultResult.Ok -> {
                        // Successful updates need no handling
                    }
                    is DefaultResult.Error -> {
                        handleRequestError(it)
                    }
                    is DefaultResult.Exception -> {
                        handleRequestException(it)
                    }
                }
            })
        }
    }

    /**
     * Wrapping the base context lets ViewPump interceptors act on every view this activity
     * inflates.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
}
