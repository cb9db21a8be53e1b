/*
 * Routes each result of the cinema purchase request back to the activity held by the lambda. A
 * successful response goes to the cinema URL handler, while server errors and thrown exceptions go
 * to the activity's shared request error handlers.
 */
package ir.cyverio.kanape.ui.seriesDetails

import androidx.lifecycle.Observer
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.BuyPackageResponse
import ir.cyverio.kanape.utils.network.DefaultResult

internal class GetPackageCinemaUrlObserver(
    private val lambda: GetPackageCinemaUrlLambda
) : Observer<DefaultResult<BaseResponse<BuyPackageResponse>>> {
    override fun onChanged(result: DefaultResult<BaseResponse<BuyPackageResponse>>) {
        when (result) {
            is DefaultResult.Ok -> this.lambda.activity.handleGetPackageCinemaUrlResponse(result)
            is DefaultResult.Error -> this.lambda.activity.handleRequestError(result)
            is DefaultResult.Exception -> this.lambda.activity.handleRequestException(result)
        }
    }
}
