/*
 * Turns the result of a movie purchase-link request into a UI action. On success it opens the
 * returned URL with an ACTION_VIEW intent, and when the server reports failure it toasts the
 * response message. HTTP errors and exceptions are passed to UtilsMethod helpers, except a 401,
 * which clears the stored TOKEN and USER_INFO and asks the user to sign in. Each of the three
 * handled result kinds hides the loading indicator first.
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

/**
 * Holds the activity so every branch can show toasts, hide loading and start the intent from it.
 */
class PackageUrlObserver(private val activity: MovieDetailActivity) :
    Observer<DefaultResult<BaseResponse<BuyPackageResponse>>> {

    override fun onChanged(result: DefaultResult<BaseResponse<BuyPackageResponse>>) {
        if (result is DefaultResult.Ok) {
            UtilsMethod.hideLoading(activity)
            // The body is inspected and the intent started inside a coroutine on the main
            // dispatcher.
            CoroutineScope(Dispatchers.Main).launch {
                // A false status means the server declined the request even though the HTTP call
                // succeeded.
                if (result.body.status) {
                    UtilsMethod.hideLoading(activity)
                    val buyPackageResponse = result.body.data
                    // The returned url is handed to whichever activity handles ACTION_VIEW for
                    // that URI.
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(buyPackageResponse?.url)
                    )
                    activity.startActivity(intent)
                } else {
                    UtilsMethod.hideLoading(activity)
                    Toast.makeText(activity, result.body.message, Toast.LENGTH_SHORT).show()
                }
            }
        } else if (result is DefaultResult.Error) {
            UtilsMethod.hideLoading(activity)
            // Status 401 means the stored token was rejected.
            if (result.exception.code() == 401) {
                // Session expired: drop the stored login and ask the user to sign in again
                Hawk.delete("TOKEN")
                Hawk.delete("USER_INFO")
                UtilsMethod.makeToast(
                    activity,
                    "\u0644\u0637\u0641\u0627 \u0627\u0628\u062a\u062f\u0627 \u0648\u0627\u0631\u062f \u0634\u0648\u06cc\u062f"
                )
            } else {
                // Any other error status goes to checkError together with the error body's
                // message.
                CoroutineScope(Dispatchers.Main).launch {
                    UtilsMethod.checkError(
                        result.response.code(),
                        result.bodyError.message.toString(), activity
                    )
                }
            }
        } else if (result is DefaultResult.Exception) {
            UtilsMethod.hideLoading(activity)
            CoroutineScope(Dispatchers.Main).launch {
                // checkException maps the throwable to a value whose string form is shown as a
                // toast.
                val check = UtilsMethod.checkException(result.exception, activity)
                UtilsMethod.makeToast(activity, check.toString())
            }
        }
    }
}
