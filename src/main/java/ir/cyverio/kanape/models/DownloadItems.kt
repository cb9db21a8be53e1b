/*
 * Bundles one downloadable video's id, name, URL, series flag, subtitle path, voice, language,
 * duration in seconds and ExoPlayer Download record, all nullable and null by default.
 */
package ir.cyverio.kanape.models

import com.google.android.exoplayer2.offline.Download

data class DownloadItems(
    var videoId: Int? = null,
    var videoName: String? = null,
    var videoUrl: String? = null,
    var isSeries: Boolean? = null,
    var subtitlePath: String? = null,
    var defaultVoice: Int? = null,
    var lang: String? = null,
    var videoDurationInSeconds: Int? = null,
    var id: String? = null,
    var downloads: Download? = null
)
