/*
 * Applies the outcome of a remove-from-favorites request to the series detail screen. An Ok result
 * with a true status clears activity.isSeriesFavorite and greys the bookmark icon, while a false
 * status toasts the server's message. Error and Exception results first hide the loading view. A
 * 401 Error also deletes the stored TOKEN and USER_INFO from Hawk, other errors go to
 * UtilsMethod.checkError, and exceptions are turned into a toast by UtilsMethod.checkException.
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

internal class RemoveFromFavoriteObserver(private val activity: SeriesDetailActivity) :
    Observer<DefaultResult<BaseResponse<FavoriteResponse>>> {
    override fun onChanged(result: DefaultResult<BaseResponse<FavoriteResponse>>) {
        if (result is DefaultResult.Ok) {
            CoroutineScope(Dispatchers.Main).launch {
                val response = result.body
                if (response.status) {
                    // The flag and the icon change together, so the activity's stored state stays
                    // in step with the grey bookmark it shows.
                    activity.isSeriesFavorite = false
                    activity.findViewById<AppCompatImageView>(R.id.ic_bookmark)
                        .setImageResource(R.drawable.ic_bookmark_grey)
                    Toast.makeText(activity, "فیلم مورد نظر با موفقیت از علاقه مندی ها حذف شد", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, response.message, Toast.LENGTH_SHORT).show()
                }
            }
        } else if (result is DefaultResult.Error) {
            UtilsMethod.hideLoading(activity)
            if (result.exception.code() == 401){
                // session is no longer valid: drop the stored login
                Hawk.delete("TOKEN")
                Hawk.delete("USER_INFO")
                UtilsMethod.makeToast(activity,"لطفا ابتدا وارد شوید")
            }else{
                //show error msg to user
                CoroutineScope(Dispatchers.Main).launch {
                    // Passes the HTTP status code and the error body's message, converted to text,
                    // for checkError to report to the user.
                    UtilsMethod.checkError(result.response.code(), result.bodyError.message.toString(),activity)
                }
            }
        } else if (result is DefaultResult.Exception) {
            //just show to user
            UtilsMethod.hideLoading(activity)
            CoroutineScope(Dispatchers.Main).launch {
                val errorMsg = UtilsMethod.checkException(result.exception, activity)
                UtilsMethod.makeToast(activity,errorMsg.toString())
            }
        }
    }
}
