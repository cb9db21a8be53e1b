/*
 * Dispatches the list result of the similar series request, which the lambda always makes for page
 * one, back to the activity. A success is handed to the similar seasons handler, while failures
 * use the shared error handlers.
 */
package ir.cyverio.kanape.ui.seriesDetails

import androidx.lifecycle.Observer
import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.utils.network.DefaultResult

internal class GetSimilarSeasonsObserver(
    private val lambda: GetSimilarSeasonsLambda
) : Observer<DefaultResult<BaseListResponse<Item>>> {

    override fun onChanged(result: DefaultResult<BaseListResponse<Item>>) {
        when (result) {
            is DefaultResult.Ok -> this.lambda.activity.handleGetSimilarSeasons(result)
            is DefaultResult.Error -> this.lambda.activity.handleRequestError(result)
            is DefaultResult.Exception -> this.lambda.activity.handleRequestException(result)
        }
    }
}
