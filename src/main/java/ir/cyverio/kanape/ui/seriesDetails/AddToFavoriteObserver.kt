/*
 * Handles the outcome of adding a series to favorites on the detail screen. A successful body with
 * status true sets the activity's isSeriesFavorite flag, switches the bookmark icon to its red
 * drawable and shows a confirmation toast. A false status shows the server's message instead. HTTP
 * errors and thrown exceptions first hide the loading indicator. After that, a 401 clears the
 * stored session, and any other problem goes to UtilsMethod to build a message.
 */
package ir.cyverio.kanape.ui.seriesDetails

import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import com.orhanobut.hawk.Hawk
import ir.cyverio.kanape.R
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.FavoriteResponse
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.network.DefaultResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddToFavoriteObserver(private val activity: SeriesDetailActivity) :
    Observer<DefaultResult<BaseResponse<FavoriteResponse>>> {

    override fun onChanged(it: DefaultResult<BaseResponse<FavoriteResponse>>) {
        if (it is DefaultResult.Ok) {
            // Result handling runs on the main dispatcher because it changes views and shows
            // toasts.
            CoroutineScope(Dispatchers.Main).launch {
                val result = it.body

                if (result.status) {

                    activity.isSeriesFavorite = true

                    val bookmark =
                        activity.findViewById<AppCompatImageView>(R.id.ic_bookmark)
                    bookmark.setImageResource(R.drawable.ic_bookmark_red)
                    Toast.makeText(
                        activity,
                        "فیلم مورد نظر با موفقیت به علاقه مندی ها اضافه گردید",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {

                    Toast.makeText(activity, result.message, Toast.LENGTH_SHORT).show()
                }
            }

        } else if (it is DefaultResult.Error) {

            UtilsMethod.hideLoading(activity)

            // On a 401, both stored Hawk keys are removed and the user gets a sign-in prompt
            // instead of going through the generic checkError path.
            if (it.exception.code() == 401) {

                // Unauthorized: drop the stored session
                Hawk.delete("TOKEN")
                Hawk.delete("USER_INFO")
                UtilsMethod.makeToast(activity, "لطفا ابتدا وارد شوید")
            } else {

                CoroutineScope(Dispatchers.Main).launch {
                    UtilsMethod.checkError(it.response.code(), it.bodyError.message.toString(), activity)
                }
            }
        } else if (it is DefaultResult.Exception) {
            UtilsMethod.hideLoading(activity)

            CoroutineScope(Dispatchers.Main).launch {

                // checkException turns the caught exception into a value that is shown through
                // toString.
                val error = UtilsMethod.checkException(it.exception, activity)
                UtilsMethod.makeToast(activity, error.toString())
            }
        }
    }
}
