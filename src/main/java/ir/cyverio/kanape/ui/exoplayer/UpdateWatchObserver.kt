/*
 * Stores the last watched second in Hawk under SECOND_INTERVAL once a watch update returns Ok.
 * Error and Exception results leave the stored value unchanged.
 */
package ir.cyverio.kanape.ui.exoplayer

import androidx.lifecycle.Observer
import com.orhanobut.hawk.Hawk
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.AddWatchResponse
import ir.cyverio.kanape.utils.network.DefaultResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateWatchObserver(val lastSec: Int) : Observer<DefaultResult<BaseResponse<AddWatchResponse>>> {

    override fun onChanged(result: DefaultResult<BaseResponse<AddWatchResponse>>) {
        when (result) {
            is DefaultResult.Ok -> {
                CoroutineScope(Dispatchers.Main).launch {
                    // The saved value is the one given at construction, not anything from the
                    // response body, and it is written whatever the body's status.
                    Hawk.put("SECOND_INTERVAL", lastSec)
                }
            }
            is DefaultResult.Error -> {}
            is DefaultResult.Exception -> {}
        }
    }
}
