/*
 * Passes the rank change result to the activity. A successful body goes to
 * handleChangeLikeResponse, while HTTP errors and exceptions go to the shared handleRequestError
 * and handleRequestException. Any other value, including null, is ignored.
 */
package ir.cyverio.kanape.ui.seriesDetails

import androidx.lifecycle.Observer
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.RankResponse
import ir.cyverio.kanape.utils.network.DefaultResult

class ChangeLikeObserver(private val activity: SeriesDetailActivity) :
    Observer<DefaultResult<BaseResponse<RankResponse>>> {

    override fun onChanged(it: DefaultResult<BaseResponse<RankResponse>>?) {
        if (it is DefaultResult.Ok)
            activity.handleChangeLikeResponse(it)
        else if (it is DefaultResult.Error)
            activity.handleRequestError(it)
        else if (it is DefaultResult.Exception)
            activity.handleRequestException(it)
    }
}
