package ir.cyverio.kanape.ui.seriesDetails

import android.view.View
import ir.cyverio.kanape.models.body.AddWatchBody
import ir.cyverio.kanape.utils.network.GsonUtils

/**
 * Sends lastSecond as a JSON AddWatchBody for id. position and itemView go to the observer.
 */
internal class GetAddWatchDownloadLambda(
    val activity: SeriesDetailActivity,
    private val id: Int,
    private val lastSecond: Int,
    val position: Int,
    val itemView: View
) {
    suspend fun load() {
        activity.viewModel.addWatch(
            id,
            GsonUtils.toJson(AddWatchBody(lastSecond))
        ).observe(
            activity,
            GetAddWatchDownloadObserver(activity, position, itemView)
        )

    }
}
