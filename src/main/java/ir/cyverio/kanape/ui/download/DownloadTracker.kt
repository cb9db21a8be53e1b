/*
 * Mirrors the downloads that the DownloadManager holds in a map keyed by request URI. The
 * constructor registers a manager listener and then reads the whole download index once. After
 * that, each change or removal that the manager reports updates the map, and every registered
 * Listener is told about it. isDownloaded and getDownloadRequest answer from the map alone and
 * treat a failed download as absent. Listeners are kept in a CopyOnWriteArraySet, so adding or
 * removing one while a notification runs does not disturb that loop.
 */
package ir.cyverio.kanape.ui.download

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadIndex
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.upstream.DataSource
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Keeps the downloads of the app's DownloadManager by URI and tells listeners when one changes.
 */
class DownloadTracker(
    context: Context,
    private val dataSourceFactory: DataSource.Factory,
    downloadManager: DownloadManager
) {

    interface Listener {
        fun onDownloadsChanged(download: Download)
    }

    /**
     * Keeps the application context instead of the one passed in, so this object holds no
     * activity.
     */
    private val context: Context = context.applicationContext
    private val listeners = CopyOnWriteArraySet<Listener>()
    /**
     * Keyed by request URI; a later download with the same URI replaces the earlier entry.
     */
    val downloads: HashMap<Uri, Download> = HashMap()
    private val downloadIndex: DownloadIndex = downloadManager.downloadIndex

    init {
        downloadManager.addListener(DownloadManagerListener())
        loadDownloads()
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    fun isDownloaded(uri: Uri): Boolean {
        val download = downloads[uri]
        // Any state except failed counts here, including queued, downloading and stopped, so true
        // does not mean the download is complete.
        return download != null && download.state != Download.STATE_FAILED
    }

    /**
     * The stored request for this URI, or null when there is none or it failed.
     */
    fun getDownloadRequest(uri: Uri): DownloadRequest? {
        val download = downloads[uri]
        return if (download != null && download.state != Download.STATE_FAILED) download.request else null
    }

    private fun loadDownloads() {
        try {
            // use closes the cursor even if reading a row throws.
            downloadIndex.getDownloads().use { loadedDownloads ->
                while (loadedDownloads.moveToNext()) {
                    val download = loadedDownloads.download
                    downloads[download.request.uri] = download
                }
            }
        } catch (e: IOException) {
            // If the index cannot be read, the map keeps whatever rows were read before the error
            // and is filled from later manager callbacks.
            Timber.w(e, "Failed to query downloads")
        }
    }

    private inner class DownloadManagerListener : DownloadManager.Listener {
        override fun onDownloadChanged(
            downloadManager: DownloadManager,
            download: Download,
            finalException: Exception?
        ) {
            // Overwrites the entry for this URI, so the map always holds the latest state that was
            // reported.
            downloads[download.request.uri] = download
            for (listener in listeners) {
                listener.onDownloadsChanged(download)
            }
        }

        override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
            // Listeners get the same callback as for a change; they can tell it was a removal only
            // because the map no longer holds this URI.
            downloads.remove(download.request.uri)
            for (listener in listeners) {
                listener.onDownloadsChanged(download)
            }
        }
    }
}
