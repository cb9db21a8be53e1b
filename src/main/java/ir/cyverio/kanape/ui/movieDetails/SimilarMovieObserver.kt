/*
 * Feeds one page of similar movies into the detail screen. On success it stores the items in the
 * activity's recommendList and calls createSimilarList. When the server reports failure it toasts
 * the message, and a 401 clears the stored login. Other HTTP errors and exceptions go to
 * UtilsMethod helpers. The loading indicator is hidden for each of the three handled result kinds.
 */
package ir.cyverio.kanape.ui.movieDetails

import android.widget.Toast
import androidx.lifecycle.Observer
import com.orhanobut.hawk.Hawk
import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.network.DefaultResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SimilarMovieObserver(private val activity: MovieDetailActivity) :
    Observer<DefaultResult<BaseListResponse<Item>>> {

    override fun onChanged(result: DefaultResult<BaseListResponse<Item>>) {
        if (result is DefaultResult.Ok) {
            CoroutineScope(Dispatchers.Main).launch {
                UtilsMethod.hideLoading(activity)
                // A false status means the server declined the request, so only its message is
                // shown.
                if (result.body.status) {
                    // Assignment replaces rather than appends, so a later page discards the
                    // earlier items. The data must be a non-null MutableList or the cast throws.
                    activity.recommendList = result.body.data as MutableList<Item>
                    activity.createSimilarList()
                } else {
                    Toast.makeText(activity, result.body.message, Toast.LENGTH_SHORT).show()
                }
            }
        } else if (result is DefaultResult.Error) {
            UtilsMethod.hideLoading(activity)
            // Status 401 means the stored token was rejected, so the saved session is dropped.
            if (result.exception.code() == 401) {
                // Session expired: drop the stored login and ask the user to sign in again
                Hawk.delete("TOKEN")
                Hawk.delete("USER_INFO")
                UtilsMethod.makeToast(
                    activity,
                    "\u0644\u0637\u0641\u0627 \u0627\u0628\u062a\u062f\u0627 \u0648\u0627\u0631\u062f \u0634\u0648\u06cc\u062f"
                )
            } else {
                // Non-401 errors pass the response code and error body message to checkError.
                CoroutineScope(Dispatchers.Main).launch {
                    UtilsMethod.checkError(
                        result.response.code(),
                        result.bodyError.message.toString(), activity
                    )
                }
            }
        } else if (result is DefaultResult.Exception) {
            UtilsMethod.hideLoading(activity)
            // The exception is mapped by checkException and its string form is toasted.
            CoroutineScope(Dispatchers.Main).launch {
                val check = UtilsMethod.checkException(result.exception, activity)
                UtilsMethod.makeToast(activity, check.toString())
            }
        }
    }
}
