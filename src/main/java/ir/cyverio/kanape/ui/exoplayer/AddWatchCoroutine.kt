/*
 * Sends lastSecond as a JSON AddWatchBody for the given id and observes the returned LiveData with
 * AddWatchObserver under the activity's lifecycle.
 */
package ir.cyverio.kanape.ui.exoplayer

import ir.cyverio.kanape.models.body.AddWatchBody
import ir.cyverio.kanape.utils.network.GsonUtils

internal class AddWatchCoroutine(
    private val activity: PlayerActivity,
    private val id: Int,
    private val lastSecond: Int,
) {
    suspend operator fun invoke() =
        activity.viewModel.addWatch(id, GsonUtils.toJson(AddWatchBody(lastSecond))).observe(activity, AddWatchObserver(activity))
}
