/*
 * Holds the list position and row view of one item so that a successful add-watch response can
 * update that exact row through handleAddWatchDownloadResponse. Errors and exceptions go to the
 * activity's shared request handlers.
 */
package ir.cyverio.kanape.ui.seriesDetails

import android.view.View
import androidx.lifecycle.Observer
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.AddWatchResponse
import ir.cyverio.kanape.utils.network.DefaultResult

class GetAddWatchDownloadObserver(private val activity:SeriesDetailActivity,
                                  private val position: Int,private val itemView: View) :
        Observer<DefaultResult<BaseResponse<AddWatchResponse>>> {

    override fun onChanged(it: DefaultResult<BaseResponse<AddWatchResponse>>) {
        if (it is DefaultResult.Ok)
            activity.handleAddWatchDownloadResponse(it,position,itemView)

        else if (it is DefaultResult.Error)
            activity.handleRequestError(it)

        else if (it is DefaultResult.Exception)
            activity.handleRequestException(it)
    }
}
