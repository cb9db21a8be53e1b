/*
 * Handles the result of a subtitle-config update. When the response status is true, it copies the
 * activity's chosen size and style positions into the cached user info and saves it with Hawk
 * under USER_INFO. When the status is false, it shows the server's message as a toast.
 */
package ir.cyverio.kanape.ui.exoplayer

import android.widget.Toast
import androidx.lifecycle.Observer
import com.orhanobut.hawk.Hawk
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.utility.SubtitlesResponse
import ir.cyverio.kanape.utils.network.DefaultResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateApiObserver(val activity: PlayerActivity): Observer<DefaultResult<BaseResponse<SubtitlesResponse>>> {
    override fun onChanged(result: DefaultResult<BaseResponse<SubtitlesResponse>>) {
        when (result) {
            is DefaultResult.Ok -> {
                // Runs on the main dispatcher because the code touches activity state and shows a
                // Toast.
                CoroutineScope(Dispatchers.Main).launch {
                    if (result.body.status) {
                        // If configSubtitle is null, the safe calls skip both assignments, but the
                        // user info is still written to Hawk.
                        activity.userInfoResponse.configSubtitle?.size =
                            activity.defaultSizePosition.toString()
                        activity.userInfoResponse.configSubtitle?.style =
                            activity.defaultStylePosition.toString()
                        Hawk.put("USER_INFO", activity.userInfoResponse)
                    } else {
                        Toast.makeText(activity, result.body.message, Toast.LENGTH_SHORT)
                            .show()
                    }

                }
            }
            is DefaultResult.Error -> {

            }
            is DefaultResult.Exception -> {
            }
        }
    }


}
