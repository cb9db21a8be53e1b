/*
 * Handles the series-detail reply for the player screen. Every branch hides the loading indicator.
 * A true status stores the details on the activity and in Hawk and then refreshes the view from
 * the add-watch reply. An error only hides the loader, and an exception also shows a toast.
 */
package ir.cyverio.kanape.ui.exoplayer

import androidx.lifecycle.Observer
import com.orhanobut.hawk.Hawk
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.SeriesDetailResponse
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.network.DefaultResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SeriesDetailsObserver(
    private val activity: PlayerActivity,
) : Observer<DefaultResult<BaseResponse<SeriesDetailResponse>>> {
    override fun onChanged(result: DefaultResult<BaseResponse<SeriesDetailResponse>>) {
        when (result) {
            is DefaultResult.Ok -> {
                CoroutineScope(Dispatchers.Main).launch {
                    UtilsMethod.hideLoading(activity)
                    if (result.body.status) {
                        // This assumes data is present when status is true, and that
                        // AddWatchObserver has already set addWatchResponse; if either is null,
                        // this throws.
                        activity.seriesDetailResponse = result.body.data!!
                        Hawk.put("SINGLE_SERIES", result.body.data)
                        activity.updateViewMoviesSeries(activity.addWatchResponse!!)
                    }
                }
            }

            is DefaultResult.Error -> {
                UtilsMethod.hideLoading(activity)
            }

            is DefaultResult.Exception -> {
                UtilsMethod.hideLoading(activity)
                CoroutineScope(Dispatchers.Main).launch {
                    UtilsMethod.makeToast(activity, UtilsMethod.checkException(result.exception, activity).toString())
                }
            }
        }
    }
}
