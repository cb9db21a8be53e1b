package ir.cyverio.kanape.ui.seriesDetails

import android.app.ProgressDialog
import android.net.Uri
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.offline.DownloadHelper
import ir.cyverio.kanape.R

/**
 * Shows a non-cancelable progress dialog and prepares an HLS helper for videoUrl.
 */
internal fun SeriesDetailActivity.prepareDownloadOptions() {
    // The callback appends to trackKeys, so clearing first keeps earlier results from piling up.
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
    helper.prepare(FetchDownloadOptionsCallback(this@prepareDownloadOptions))
}
