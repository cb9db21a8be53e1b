/*
 * Sends the watch position for a title to the view model and hands the resulting LiveData to an
 * AddWatchResultObserver bound to the activity's lifecycle.
 */
package ir.cyverio.kanape.ui.movieDetails

import ir.cyverio.kanape.models.body.AddWatchBody
import ir.cyverio.kanape.utils.network.GsonUtils

@Suppress("BlockingMethodInNonBlockingContext")
class AddWatchDownloadTask(
    val activity: MovieDetailActivity,
    val id: Int,
    val lastSecond: Int
) {

    suspend fun start() {
        activity.viewModel.addWatch(
            id, GsonUtils.toJson(
                AddWatchBody(lastSecond)
            )
        ).observe(
            activity,
            AddWatchResultObserver(this)
        )
    }
}
