/*
 * Runs the ExoPlayer DownloadService on top of the download manager held by AppKanape. Its
 * foreground notification shows progress for the current downloads on the "download_channel"
 * channel, whose name is R.string.setting_download.
 */
package ir.cyverio.kanape.ui.download

import android.app.Notification
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.Scheduler
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import ir.cyverio.kanape.AppKanape
import ir.cyverio.kanape.R

/**
 * Any id other than 0 makes DownloadService run in the foreground with this notification.
 */
private const val FOREGROUND_NOTIFICATION_ID = 1
private const val DOWNLOAD_NOTIFICATION_CHANNEL_ID = "download_channel"

/**
 * Runs the app's DownloadManager; starting it resumes the queued downloads.
 */
class kanapeDownloadService : DownloadService(
    FOREGROUND_NOTIFICATION_ID,
    DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
    DOWNLOAD_NOTIFICATION_CHANNEL_ID,
    R.string.setting_download,
    0
) {

    override fun getDownloadManager(): DownloadManager {
        // Throws if AppKanape has no download manager yet.
        return AppKanape.getInstance().getDownloadManager()!!
    }

    /**
     * With no scheduler, the system cannot restart this service to resume downloads once their
     * requirements are met.
     */
    override fun getScheduler(): Scheduler? = null

    override fun getForegroundNotification(downloads: MutableList<Download>): Notification {
        // The nulls mean no content intent and no message text; the notification is built again
        // for each progress update.
        return DownloadNotificationHelper(this, DOWNLOAD_NOTIFICATION_CHANNEL_ID)
            .buildProgressNotification(
                this,
                com.google.android.exoplayer2.ui.R.drawable.exo_notification_small_icon,
                null,
                null,
                downloads
            )
    }
}
