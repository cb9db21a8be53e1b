/*
 * Handles the result of a package purchase request for MovieDetailActivity. On success with a true
 * status it opens the returned url through an ACTION_VIEW intent; otherwise it shows the server
 * message, a sign-in prompt or an error text. Every branch first hides the loading indicator, and
 * UI work is launched on the main dispatcher. loadCinemaPackageUrl attaches it to the LiveData
 * from getBuyCinema, so onChanged runs for each value emitted while the activity is at least
 * started.
 */
package ir.cyverio.kanape.ui.movieDetails

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.Observer
import com.orhanobut.hawk.Hawk
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.BuyPackageResponse
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.network.DefaultResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CinemaPackageObserver(private val activity: MovieDetailActivity) :
    Observer<DefaultResult<BaseResponse<BuyPackageResponse>>> {

    override fun onChanged(result: DefaultResult<BaseResponse<BuyPackageResponse>>) {
        when (result) {
            is DefaultResult.Ok -> {
                UtilsMethod.hideLoading(activity = activity)
                CoroutineScope(Dispatchers.Main).launch {
                    if (result.body.status) {
                        UtilsMethod.hideLoading(activity = activity)
                        val dataBody = result.body.data
                        // ACTION_VIEW lets the system choose an app to open the url taken from the
                        // response data.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(dataBody?.url))
                        activity.startActivity(intent)
                    } else {
                        UtilsMethod.hideLoading(activity = activity)
                        Toast.makeText(activity, result.body.message, Toast.LENGTH_SHORT).show()
                    }
                }

            }
            is DefaultResult.Error -> {
                UtilsMethod.hideLoading(activity = activity)

                // Only a 401 code removes the stored "TOKEN" and "USER_INFO" entries from Hawk and
                // shows a fixed sign-in message. Any other code goes to checkError along with the
                // error body's message as text.
                if (result.exception.code() == 401) {
                    Hawk.delete("TOKEN")
                    Hawk.delete("USER_INFO")

                    UtilsMethod.makeToast(
                        activity,
                        "لطفا ابتدا وارد شوید"
                    )
                } else {
                    CoroutineScope(Dispatchers.Main).launch {
                        UtilsMethod.checkError(
                            result.response.code(),
                            result.bodyError.message.toString(),
                            context = activity
                        )
                    }
                }

            }
            is DefaultResult.Exception -> {
                UtilsMethod.hideLoading(activity = activity)

                CoroutineScope(Dispatchers.Main).launch {
                    // checkException turns the exception into a message string, which is shown as
                    // a toast rather than a snackbar.
                    val m = UtilsMethod.checkException(result.exception, context = activity)
                    UtilsMethod.makeToast(
                        activity,
                        m
                    )
                }
            }
        }
    }
}
