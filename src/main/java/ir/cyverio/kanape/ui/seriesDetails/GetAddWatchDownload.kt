/*
 * Reports a watch position for an item and routes the server's answer. lastSecond is wrapped in an
 * AddWatchBody and sent as JSON through viewModel.addWatch, with the result observed under this
 * activity's lifecycle. Ok goes to handleAddWatchDownloadResponse, and errors and exceptions go to
 * the shared handlers.
 */
package ir.cyverio.kanape.ui.seriesDetails

import android.view.View
import androidx.lifecycle.Observer
import ir.cyverio.kanape.models.body.AddWatchBody
import ir.cyverio.kanape.utils.network.DefaultResult
import ir.cyverio.kanape.utils.network.GsonUtils

suspend fun EpisodesActivity.runAddWatchDownload(id: Int, lastSecond: Int,position: Int,itemView:View) {
    viewModel.addWatch(
        id,
        GsonUtils.toJson(AddWatchBody(lastSecond))
    ).observe(this, Observer { result ->
        when (result) {
            is DefaultResult.Ok -> {
                    // position and itemView pass through unchanged so the handler knows which list
                    // row the result belongs to.
                    handleAddWatchDownloadResponse(result,position,itemView)
            }
            is DefaultResult.Error -> {
                handleRequestError(result)
            }
            is DefaultResult.Exception -> {
                handleRequestException(result)
            }
        }
    })
}
