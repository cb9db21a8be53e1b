/*
 * Fetches the film purchase URL for movieId through viewModel.getBuyFilm and observes the result
 * under this activity's lifecycle. Ok goes to handleGetPackageUrlResponse, and Error and Exception
 * go to the shared request handlers.
 */
package ir.cyverio.kanape.ui.seriesDetails

import androidx.lifecycle.Observer
import ir.cyverio.kanape.utils.network.DefaultResult

suspend fun EpisodesActivity.runPackageUrl(movieId: Int) {

    viewModel.getBuyFilm(movieId)
        .observe(this, Observer { result ->
            when (result) {
                is DefaultResult.Ok -> {
                    handleGetPackageUrlResponse(result)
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
