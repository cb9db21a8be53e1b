/*
 * Lists the downloads held by the app's download tracker and lets the user pause, resume or delete
 * them. onCreate starts the download service, fills the adapter once through loadVideos and builds
 * a runnable that re-reads the tracker every second, pushes the result to the adapter and switches
 * between an empty-state text and the list. onStart posts that runnable and registers the tracker
 * listener, and onStop removes both, so polling runs only while the activity is visible. The three
 * public methods each act on a single Download through the app's download manager.
 */
package ir.cyverio.kanape.ui.download

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.orhanobut.hawk.Hawk

import dagger.hilt.android.AndroidEntryPoint

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import ir.cyverio.kanape.AppKanape
import ir.cyverio.kanape.R

@AndroidEntryPoint
class DownloadActivity : Hilt_DownloadActivity(), DownloadTracker.Listener {

    private var downloadTracker: DownloadTracker? = null
    /**
     * Filled only by loadVideos for the first addItems call; the periodic refresh builds its own
     * list and never updates this one.
     */
    private var downloadedVideoList: ArrayList<Download> = ArrayList()
    private var downloadedVideoAdapter: DownloadedVideoAdapter? = null
    private var handler: Handler? = null
    private var runnableCode: Runnable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_download_1)

        findViewById<AppCompatImageView>(R.id.img_view_back).setOnClickListener {
            finish()
        }

        // Start the download service, falling back to a foreground start when a plain start is refused.
        try {
            DownloadService.start(this, kanapeDownloadService::class.java)
        } catch (e: IllegalStateException) {
            DownloadService.startForeground(this, kanapeDownloadService::class.java)
        }

        // Set up the downloads list.
        downloadTracker = (application as AppKanape).downloadTracker

        val linearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view_downloaded_video).layoutManager = linearLayoutManager

        (findViewById<RecyclerView>(R.id.recycler_view_downloaded_video)
            .itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations = false

        loadVideos()

        // Created on the main thread in onCreate, so the runnable runs on the main looper and may
        // touch views directly.
        handler = Handler()

        // Refreshes the list every second.
        runnableCode = object : Runnable {
            override fun run() {
                val downloads: MutableList<Download> = ArrayList()
                val download = AppKanape.getInstance().downloadTracker.downloads
                // The tracker's downloads are iterated as map entries and only the values are
                // kept, in the map's iteration order.
                for (id in download) {
                    downloads.add(id.value)
                }

                // Called before the empty check, so the adapter also receives an empty list once
                // every download is gone.
                downloadedVideoAdapter!!.onNewData(downloads)

                if (downloads.isEmpty()) {
                    // With no downloads left, the stored DOWNLOAD_VIDEO_LIST entry is dropped from
                    // Hawk storage.
                    if (Hawk.contains("DOWNLOAD_VIDEO_LIST")) {
                        Hawk.delete("DOWNLOAD_VIDEO_LIST")
                    }
                    findViewById<AppCompatTextView>(R.id.txt_view_downloads).visibility =
                        View.VISIBLE
                    findViewById<RecyclerView>(R.id.recycler_view_downloaded_video).visibility =
                        View.GONE
                } else {
                    findViewById<AppCompatTextView>(R.id.txt_view_downloads).visibility =
                        View.GONE
                    findViewById<RecyclerView>(R.id.recycler_view_downloaded_video).visibility =
                        View.VISIBLE
                }
                // Re-posting itself keeps the loop alive, with each delay counted from the end of
                // the previous run; only removeCallbacks in onStop ends it.
                handler!!.postDelayed(this, 1000)
            }
        }
    }

    private fun loadVideos() {
        downloadedVideoList = ArrayList()

        val download = AppKanape.getInstance().downloadTracker.downloads
        for (id in download) {
            downloadedVideoList.add(id.value)
        }

        downloadedVideoAdapter = DownloadedVideoAdapter(this, this)
        findViewById<RecyclerView>(R.id.recycler_view_downloaded_video).adapter =
            downloadedVideoAdapter

        downloadedVideoAdapter!!.addItems(downloadedVideoList)
    }

    /**
     * Left empty because the list is refreshed by polling rather than by tracker callbacks.
     */
    override fun onDownloadsChanged(download: Download) {}

    fun openBottomSheet(download: Download) {
        // The title comes from AppUtil by request id, and the !! throws if no detail exists for
        // that id.
        val videoName = AppUtil.getVideoDetail(download.request.id)!!.videoName.toString()
        val view: View = layoutInflater.inflate(R.layout.fragment_bottom_sheet_dialog, null)
        val mBottomSheetDialog = BottomSheetDialog(this)
        mBottomSheetDialog.setContentView(view)
        val tvVideoTitle = mBottomSheetDialog.findViewById<TextView>(R.id.tv_video_title)
        val llDeleteDownload: LinearLayout? =
            mBottomSheetDialog.findViewById(R.id.ll_delete_download)
        tvVideoTitle!!.text = videoName

        llDeleteDownload!!.setOnClickListener {
            // The row does not disappear at once; the next polling tick picks up the removal.
            AppKanape.getInstance().downloadManager.removeDownload(download.request.id)
            mBottomSheetDialog.dismiss()
        }

        mBottomSheetDialog.show()
    }

    fun downloadResume(download: Download) {
        // Resumes by re-adding the same request, and DownloadManager reads the int argument as the
        // stop reason for that download.
        AppKanape.getInstance().downloadManager.addDownload(download.request, Download.STATE_QUEUED)
    }

    fun downloadPause(download: Download) {
        // Pausing uses the same call with a different value, so the request itself is never
        // changed.
        AppKanape.getInstance().downloadManager.addDownload(download.request, Download.STATE_STOPPED)
    }

    override fun onStop() {
        super.onStop()
        handler!!.removeCallbacks(runnableCode!!)
        downloadTracker!!.removeListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Paired with removeListener in onStop, so the tracker holds this activity only while it
        // is visible. The refresher, removed in onStop, is posted again here.
        downloadTracker!!.addListener(this)
        // onCreate has already created both objects by this point, so the !! and the cast cannot
        // fail here.
        handler!!.post(runnableCode as Runnable)
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context lets ViewPump intercept every view this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
}
