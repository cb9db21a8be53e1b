/*
 * Loads the details of seriesId through viewModel.getSeriesDetail and observes the result with
 * this activity as lifecycle owner. Success goes to handleGetSeriesDetailResponse, and errors and
 * exceptions go to the shared handlers.
 */
package ir.cyverio.kanape.ui.seriesDetails

import androidx.lifecycle.Observer
import ir.cyverio.kanape.utils.network.DefaultResult

suspend fun EpisodesActivity.runSeriesDetails(seriesId: Int) {
    viewModel.getSeriesDetail(seriesId).observe(this, Observer { result ->
        when (result) {
            is DefaultResult.Ok -> {
                handleGetSeriesDetailResponse(result)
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
