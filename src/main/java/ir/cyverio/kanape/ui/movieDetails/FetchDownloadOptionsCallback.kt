/*
 * Handles the outcome of preparing an HLS download helper. On success it keeps the helper on the
 * activity and collects a TrackKey for each format the activity accepts across every period and
 * track group. It then passes the helper and the keys to the activity's download options dialog.
 * On failure the helper is released and the progress dialog is closed.
 */
package ir.cyverio.kanape.ui.movieDetails

import android.annotation.SuppressLint
import com.google.android.exoplayer2.offline.DownloadHelper
import ir.cyverio.kanape.ui.download.TrackKey
import java.io.IOException
import timber.log.Timber

@SuppressLint("UnsafeOptInUsageError")
class FetchDownloadOptionsCallback(private val task: FetchDownloadOptionsTask) :
    DownloadHelper.Callback {
    override fun onPrepared(helper: DownloadHelper) {
        task.activity.myDownloadHelper = helper
        // trackKeys was cleared by FetchDownloadOptionsTask.start, so it ends up holding only this
        // preparation's keys.
        for (periodIndex in 0 until helper.getPeriodCount()) {
            val trackGroups = helper.getTrackGroups(periodIndex)
            for (i in 0 until trackGroups.length) {
                val trackGroup = trackGroups[i]
                for (j in 0 until trackGroup.length) {
                    val trackFormat = trackGroup.getFormat(j)
                    if (task.activity.shouldDownload(trackFormat)) {
                        task.activity.trackKeys.add(
                            TrackKey(
                                trackGroups,
                                trackGroup,
                                trackFormat
                            )
                        )
                    }
                }
            }
            // This check runs after each period, and the isShowing guard keeps later passes from
            // dismissing the dialog again.
            if (task.activity.pDialog?.isShowing == true) {
                task.activity.pDialog?.dismiss()
            }
        }
        // The options dialog is shown even when no format was accepted and trackKeys is empty.
        task.activity.showDownloadOptionsDialog(
            task.activity.myDownloadHelper,
            task.activity.trackKeys
        )
        if (task.activity.trackKeys.isNotEmpty()) {
            Timber.d("Download: optionsToDownload " + task.activity.trackKeys[0].trackFormat)
            // trackFormat!! throws if the first key has no format.
            Timber.d("Download: optionsToDownload " + task.activity.trackKeys[0].trackFormat!!.bitrate)
            Timber.d("Download: optionsToDownload " + task.activity.trackKeys[0].trackGroup)
            Timber.d("Download: optionsToDownload " + task.activity.trackKeys[0].trackGroupArray)
        }
        Timber.d("Download: optionsToDownload " + task.activity.optionsToDownload)
    }

    /**
     * Dismisses the dialog, logs the error and releases the helper.
     */
    override fun onPrepareError(helper: DownloadHelper, e: IOException) {
        task.activity.pDialog?.dismiss()
        Timber.e(e, "Download: failed to prepare download helper")
        helper.release()
    }
}
