/*
 * Forwards each film purchase result to the activity reached through the lambda. A successful
 * response is handled as a package URL response, while error and exception results reuse the same
 * generic handlers as the other series detail requests.
 */
package ir.cyverio.kanape.ui.seriesDetails

import androidx.lifecycle.Observer
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.BuyPackageResponse
import ir.cyverio.kanape.utils.network.DefaultResult

internal class GetPackageUrlObserver(
    private val lambda: GetPackageUrlLambda
) : Observer<DefaultResult<BaseResponse<BuyPackageResponse>>> {
    override fun onChanged(result: DefaultResult<BaseResponse<BuyPackageResponse>>) {
        when (result) {
            is DefaultResult.Ok -> this.lambda.activity.handleGetPackageUrlResponse(result)
            is DefaultResult.Error -> this.lambda.activity.handleRequestError(result)
            is DefaultResult.Exception -> this.lambda.activity.handleRequestException(result)
        }
    }
}
