/*
 * Starts fetching download options. It empties the activity's track keys, shows a non-cancelable
 * progress dialog, and prepares an HLS DownloadHelper for the activity's videoUrl, whose callback
 * later dismisses the dialog.
 */
package ir.cyverio.kanape.ui.movieDetails

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.net.Uri
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.offline.DownloadHelper
import ir.cyverio.kanape.R

@Suppress("DEPRECATION")
@SuppressLint("UnsafeOptInUsageError")
class FetchDownloadOptionsTask(val activity: MovieDetailActivity) {

    fun start() {
        activity.trackKeys.clear()
        activity.pDialog = ProgressDialog(activity, R.style.AlertDialogCustom)
        activity.pDialog?.setTitle("")
        activity.pDialog?.setCancelable(false)
        activity.pDialog?.setMessage("آماده شدن برای دانلود...")
        activity.pDialog?.show()
        val downloadHelper = DownloadHelper.forHls(
            activity,
            Uri.parse(activity.videoUrl),
            activity.dataSourceFactory,
            DefaultRenderersFactory(activity)
        )
        // Preparation finishes asynchronously, so start returns while the dialog is still showing,
        // and the helper reaches the activity only in the callback.
        downloadHelper.prepare(FetchDownloadOptionsCallback(this))
    }
}
