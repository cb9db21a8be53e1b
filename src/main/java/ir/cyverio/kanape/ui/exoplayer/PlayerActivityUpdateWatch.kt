/*
 * Sends the last watched second as a watch update, and UpdateWatchObserver stores that second when
 * the request succeeds.
 */
package ir.cyverio.kanape.ui.exoplayer

import ir.cyverio.kanape.models.body.AddWatchBody
import ir.cyverio.kanape.utils.network.GsonUtils

suspend fun PlayerActivity.updateWatchRequest(
    watchUpdateId: String,
    lastSec: Int
) {
    // The repository call takes the body as a JSON string, so it is serialized here.
    val body = GsonUtils.toJson(AddWatchBody(lastSec))
    val updateWatch = viewModel.updateWatch(watchUpdateId, body)
    updateWatch.observe(this, UpdateWatchObserver(lastSec))
}
