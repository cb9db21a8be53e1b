package ir.cyverio.kanape.ui.download

import com.orhanobut.hawk.Hawk
import ir.cyverio.kanape.models.DownloadItems
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

object AppUtil {

    /**
     * Size in bytes as text in the largest fitting unit, for example 900000000 gives "858.3 MB".
     */
    fun formatFileSize(size: Long): String {
        if (size <= 0) return "0 B"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val group = minOf((log10(size.toDouble()) / log10(1024.0)).toInt(), units.size - 1)
        return DecimalFormat("#,##0.#").format(size / 1024.0.pow(group)) + " " + units[group]
    }

    /**
     * The stored details of a download. A download request's id is its playlist URL, which the
     * detail screens store as videoUrl in "DOWNLOAD_VIDEO_LIST".
     */
    fun getVideoDetail(id: String): DownloadItems? {
        val items: List<DownloadItems> = Hawk.get("DOWNLOAD_VIDEO_LIST") ?: return null
        return items.lastOrNull { it.videoUrl == id }
    }
}
