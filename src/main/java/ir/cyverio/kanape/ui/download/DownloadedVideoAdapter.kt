/*
 * Binds each Download from the manager to one row of the downloads list. Title and poster come
 * from AppUtil.getVideoDetail, which finds the stored entry whose videoUrl equals the request id;
 * when nothing matches, the title is empty and no poster is loaded. Pause, resume and the delete
 * sheet call back into DownloadActivity. Playing a completed download starts
 * OfflineExoPlayerActivity with the stored details as extras. onNewData replaces the rows and
 * addItems appends to them, and both redraw the whole list.
 */
package ir.cyverio.kanape.ui.download

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.offline.Download
import ir.cyverio.kanape.R
import ir.cyverio.kanape.utils.UtilsMethod

/**
 * Rows of the downloads list. Each row shows the stored title and poster, the state and the
 * percentage, pauses, resumes or plays the download, and opens the delete sheet.
 */
class DownloadedVideoAdapter(
    private val context: Context,
    private val activity: DownloadActivity
) : RecyclerView.Adapter<DownloadedVideoAdapter.DownloadedVideoViewHolder>() {

    /**
     * Rows change only through addItems and onNewData.
     */
    private val downloads: MutableList<Download> = ArrayList()

    class DownloadedVideoViewHolder(view: View) : RecyclerView.ViewHolder(view)

    fun addItems(items: List<Download>) {
        // Appends without checking for duplicates, so passing a download that is already listed
        // shows it twice.
        downloads.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Replaces the rows with the tracker's current downloads.
     */
    fun onNewData(items: List<Download>) {
        downloads.clear()
        downloads.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = downloads.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadedVideoViewHolder {
        return DownloadedVideoViewHolder(
            LayoutInflater.from(context).inflate(R.layout.row_downloaded_video, parent, false)
        )
    }

    override fun onBindViewHolder(holder: DownloadedVideoViewHolder, position: Int) {
        val download = downloads[position]
        // The stored list is read on every bind; the result is null when no entry's videoUrl
        // matches the request id.
        val item = AppUtil.getVideoDetail(download.request.id)
        val view = holder.itemView

        view.findViewById<TextView>(R.id.tv_download_vid_title).text = item?.videoName ?: ""
        if (item?.videoId != null) {
            UtilsMethod.setGlide(
                UtilsMethod.getConvertedImagePosterPath(
                    context,
                    item.videoId.toString(),
                    if (item.isSeries == true) "series" else "movies"
                ),
                view.findViewById(R.id.img_download_banner)
            )
        }

        // A negative value (percentage unknown) shows as 0; any other value is cut to a whole
        // number, so 57.9 becomes 57.
        val percent = download.percentDownloaded.let { if (it < 0) 0 else it.toInt() }
        // A completed download always shows 100, whatever percentage it reports.
        view.findViewById<ProgressBar>(R.id.progress_horizontal_percentage).progress =
            if (download.state == Download.STATE_COMPLETED) 100 else percent
        view.findViewById<TextView>(R.id.tv_downloaded_percentage).text =
            if (download.state == Download.STATE_COMPLETED) "100%" else "$percent%"
        // One status label for each state; STATE_RESTARTING and any other state fall through to
        // the final label.
        view.findViewById<TextView>(R.id.tv_downloaded_status).text = when (download.state) {
            Download.STATE_QUEUED -> "در صف دانلود"
            Download.STATE_DOWNLOADING -> "در حال دانلود"
            Download.STATE_STOPPED -> "متوقف شده"
            Download.STATE_COMPLETED -> "دانلود شده"
            Download.STATE_FAILED -> "خطا در دانلود"
            Download.STATE_REMOVING -> "در حال حذف"
            else -> "در حال آماده سازی"
        }

        val imgPlay = view.findViewById<ImageView>(R.id.img_play)
        val imgPause = view.findViewById<ImageView>(R.id.img_pause)
        when (download.state) {
            // The download is running or about to run, so only pause is offered.
            Download.STATE_QUEUED, Download.STATE_DOWNLOADING, Download.STATE_RESTARTING -> {
                imgPause.visibility = View.VISIBLE
                imgPlay.visibility = View.GONE
            }
            Download.STATE_REMOVING -> {
                // While removing, neither button is shown, so the row offers no pause or play.
                imgPause.visibility = View.GONE
                imgPlay.visibility = View.GONE
            }
            else -> {
                // Stopped, completed and failed downloads show play, which plays or resumes
                // depending on the state.
                imgPause.visibility = View.GONE
                imgPlay.visibility = View.VISIBLE
            }
        }

        // Every bind sets new listeners that capture this row's download, so a recycled holder
        // acts on its current item.
        imgPause.setOnClickListener { activity.downloadPause(download) }
        // A finished download plays offline; a stopped or failed one is resumed.
        imgPlay.setOnClickListener {
            if (download.state == Download.STATE_COMPLETED) playOffline(download)
            else activity.downloadResume(download)
        }
        view.findViewById<ImageView>(R.id.img_overflow).setOnClickListener {
            activity.openBottomSheet(download)
        }
        view.setOnClickListener {
            // A tap on the row itself does something only for a completed download.
            if (download.state == Download.STATE_COMPLETED) playOffline(download)
        }
    }

    private fun playOffline(download: Download) {
        // The details are read again at click time, not taken from the bind.
        val item = AppUtil.getVideoDetail(download.request.id)
        val intent = Intent(context, OfflineExoPlayerActivity::class.java)
        intent.putExtra("video_title", item?.videoName ?: "")
        // The player receives the download's request URI, not a file path.
        intent.putExtra("video_url", download.request.uri.toString())
        // An empty subtitle path means there is no subtitle; OfflineExoPlayerActivity reads the
        // language only together with a subtitle.
        if (!item?.subtitlePath.isNullOrEmpty()) {
            intent.putExtra("video_subtitles", item?.subtitlePath)
            intent.putExtra("video_lang", item?.lang ?: "")
        }
        // 0 when there is no stored entry or it has no default voice.
        intent.putExtra("video_default_voice", item?.defaultVoice ?: 0)
        context.startActivity(intent)
    }
}
