/*
 * Receives the result of preparing an ExoPlayer DownloadHelper and turns it into a list of
 * downloadable tracks on the activity. On success, the helper is stored in myDownloadHelper. Every
 * track in every period and group that passes shouldDownload is appended to trackKeys together
 * with its group and group array. The progress dialog is then closed and the options dialog is
 * built from that helper and list. On failure, the dialog is closed and a retry toast appears.
 */
package ir.cyverio.kanape.ui.seriesDetails

import android.widget.Toast
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import ir.cyverio.kanape.ui.download.TrackKey
import java.io.IOException

class FetchDownloadOptionsCallback(val activity: SeriesDetailActivity) : DownloadHelper.Callback {
    override fun onPrepared(helper: DownloadHelper) {
        activity.myDownloadHelper = helper
        for (periodIndex in 0 until helper.periodCount) {
            val trackGroups: TrackGroupArray = helper.getTrackGroups(periodIndex)
            for (groupIndex in 0 until trackGroups.length) {
                val trackGroup: TrackGroup = trackGroups[groupIndex]
                for (trackIndex in 0 until trackGroup.length) {
                    val format: Format = trackGroup.getFormat(trackIndex)
                    if (activity.shouldDownload(format)) {
                        activity.trackKeys.add(
                            TrackKey(
                                trackGroups,
                                trackGroup,
                                format
                            )
                        )
                    }
                }
            }
            // The null and isShowing checks stop the code from dismissing a dialog that was never
            // created or is already closed.
            if (activity.pDialog != null && activity.pDialog!!.isShowing)
                activity.pDialog!!.dismiss()

        }
        activity.showDownloadOptionsDialog(
            activity.myDownloadHelper!!,
            activity.trackKeys
        )
    }

    override fun onPrepareError(helper: DownloadHelper, e: IOException) {
        if (activity.pDialog != null && activity.pDialog!!.isShowing)
            activity.pDialog!!.dismiss()
        Toast.makeText(activity, "لطفا دوباره امتحان کنید...", Toast.LENGTH_LONG).show()
    }
}
