/*
 * Prepares HLS download choices for the stream in videoUrl, from either of two activities. Each
 * entry point clears trackKeys, shows a non-cancelable progress dialog, builds an ExoPlayer
 * DownloadHelper from videoUrl and dataSourceFactory, and starts its asynchronous prepare. In
 * EpisodesActivity an inline callback collects every track that passes shouldDownload into
 * trackKeys, keeps the helper and opens the option dialog. SeriesDetailActivity hands the same
 * work to FetchDownloadOptionsCallback.
 */
package ir.cyverio.kanape.ui.seriesDetails

import android.app.ProgressDialog
import android.net.Uri
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.offline.DownloadHelper
import ir.cyverio.kanape.R
import ir.cyverio.kanape.ui.download.TrackKey
import java.io.IOException

fun EpisodesActivity.runFetchDownloadOptions() {

    // Clearing first keeps keys from an earlier preparation out of the list given to the selection
    // dialog.
    trackKeys.clear()


    pDialog = ProgressDialog(this, R.style.AlertDialogCustom)
    pDialog?.setTitle("")
    // The dialog cannot be cancelled, so it stays up until onPrepared or onPrepareError dismisses
    // it.
    pDialog?.setCancelable(false)
    pDialog?.setMessage("آماده شدن برای دانلود...")
    pDialog?.show()
    // Use ExoPlayer's DownloadHelper to prepare available tracks for the HLS URL
    val factory = DefaultRenderersFactory(this)
    val downloadHelper = DownloadHelper.forHls(
        this,
        Uri.parse(videoUrl),
        dataSourceFactory,
        factory
    )
    // prepare returns at once, and one of these callbacks runs later when the stream's tracks are
    // known or loading fails.
    downloadHelper.prepare(object : DownloadHelper.Callback {
        override fun onPrepared(helper: DownloadHelper) {
            // Stored on the activity so the selection dialog and later download steps use this
            // prepared helper.
            myDownloadHelper = helper

            for (periodIndex in 0 until helper.periodCount) {
                val tracks = helper.getTrackGroups(periodIndex)
                for (groupIndex in 0 until tracks.length) {
                    val trackGroup = tracks[groupIndex]
                    // Each track is tested on its own. For example, a group of three renditions
                    // where two pass shouldDownload yields two TrackKeys, each holding the whole
                    // group array, its group and that format.
                    for (trackIndex in 0 until trackGroup.length) {
                        if (shouldDownload(trackGroup.getFormat(trackIndex))) {
                            trackKeys.add(TrackKey(tracks, trackGroup, trackGroup.getFormat(trackIndex)))
                        }
                    }
                }
                if (pDialog != null && pDialog!!.isShowing) {
                    pDialog!!.dismiss()
                }
            }
            // Show the track and download option selection dialog
            showDownloadOptionsDialog(myDownloadHelper, trackKeys)
        }

        // On failure only the progress dialog is closed, and no option dialog is shown.
        override fun onPrepareError(helper: DownloadHelper, e: IOException) {
            if (pDialog != null && pDialog!!.isShowing) {
                pDialog!!.dismiss()
            }
        }
    })

}

internal fun SeriesDetailActivity.prepareDownloadOptions() {
    // As in runFetchDownloadOptions, clearing first drops keys left from an earlier preparation.
    trackKeys.clear()
    pDialog = ProgressDialog(this, R.style.AlertDialogCustom)
    pDialog!!.run {
        setTitle("")
        setCancelable(false)
        setMessage("آماده شدن برای دانلود...")
        show()
    }

    val helper = DownloadHelper.forHls(
        this,
        Uri.parse(videoUrl),
        dataSourceFactory,
        DefaultRenderersFactory(this)
    )
    // Track collection and dialog handling happen in FetchDownloadOptionsCallback, which is given
    // this activity.
    helper.prepare(FetchDownloadOptionsCallback(this@prepareDownloadOptions))
}
