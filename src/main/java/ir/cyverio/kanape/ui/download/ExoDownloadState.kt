package ir.cyverio.kanape.ui.download

/**
 * Download button states; the detail screens keep the current one as the button's tag.
 */
enum class ExoDownloadState {
    DOWNLOAD_START,
    DOWNLOAD_PAUSE,
    DOWNLOAD_RESUME,
    DOWNLOAD_RETRY,
    DOWNLOAD_COMPLETED
}
