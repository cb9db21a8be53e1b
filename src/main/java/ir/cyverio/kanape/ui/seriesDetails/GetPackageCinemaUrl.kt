/*
 * Asks viewModel.getBuyCinema for the purchase URL of movieId and observes the result while this
 * activity's lifecycle is active. Ok goes to handleGetPackageCinemaUrlResponse, and Error and
 * Exception go to the shared request handlers.
 */
package ir.cyverio.kanape.ui.seriesDetails

import androidx.lifecycle.Observer
import ir.cyverio.kanape.utils.network.DefaultResult

suspend fun EpisodesActivity.runPackageCinemaUrl(movieId: Int) {

    viewModel.getBuyCinema(movieId)
        .observe(this, Observer { result ->
            when (result) {
                is DefaultResult.Ok -> {
                    handleGetPackageCinemaUrlResponse(result)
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
