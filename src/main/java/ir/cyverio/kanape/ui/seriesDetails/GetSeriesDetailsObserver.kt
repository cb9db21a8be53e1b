/*
 * Forwards each series detail result to the activity held by the lambda. A successful response
 * fills the screen through the detail handler, while error and exception results go to the
 * activity's shared request error handlers.
 */
package ir.cyverio.kanape.ui.seriesDetails

import androidx.lifecycle.Observer
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.SeriesDetailResponse
import ir.cyverio.kanape.utils.network.DefaultResult

internal class GetSeriesDetailsObserver(
    private val lambda: GetSeriesDetailsLambda,
) : Observer<DefaultResult<BaseResponse<SeriesDetailResponse>>> {
    override fun onChanged(result: DefaultResult<BaseResponse<SeriesDetailResponse>>) {
        when (result) {
            is DefaultResult.Ok -> this.lambda.activity.handleGetSeriesDetailResponse(result)
            is DefaultResult.Error -> this.lambda.activity.handleRequestError(result)
            is DefaultResult.Exception -> this.lambda.activity.handleRequestException(result)
        }
    }

}
