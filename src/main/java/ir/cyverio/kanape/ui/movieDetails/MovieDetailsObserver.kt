/*
 * Handles the movie detail result for MovieDetailActivity. A true status stores the response data
 * on the activity, then calls initGenresRecyclerView, fillPage and setData in that order. A false
 * status shows the server message as a toast. Failures go either to checkError or to a snackbar.
 * Every branch hides the loading indicator first. loadMovieDetails attaches it to the LiveData
 * from getMovieDetail.
 */
package ir.cyverio.kanape.ui.movieDetails

import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import ir.cyverio.kanape.R
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.MovieDetailResponse
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.network.DefaultResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MovieDetailsObserver(private val activity: MovieDetailActivity) :
    Observer<DefaultResult<BaseResponse<MovieDetailResponse>>> {

    override fun onChanged(result: DefaultResult<BaseResponse<MovieDetailResponse>>) {
        when (result) {
            is DefaultResult.Ok -> {
                UtilsMethod.hideLoading(activity = activity)
                CoroutineScope(Dispatchers.Main).launch {

                    if (result.body.status) {
                        UtilsMethod.hideLoading(activity = activity)
                        // The non-null assertion throws if a true status arrives with null data.
                        // The field is assigned before the three setup calls that follow it.
                        activity.movieDetailResponse = result.body.data!!
                        activity.initGenresRecyclerView()
                        activity.fillPage()
                        activity.setData()
                    } else {
                        Toast.makeText(activity, result.body.message, Toast.LENGTH_SHORT).show()
                    }
                    UtilsMethod.hideLoading(activity = activity)
                }

            }
            is DefaultResult.Error -> {
                UtilsMethod.hideLoading(activity = activity)
                // Unlike the purchase observer, every error code here, including 401, goes
                // straight to checkError, using an empty string when the body message is null. No
                // stored data is cleared.
                UtilsMethod.checkError(
                    result.response.code(),
                    result.bodyError.message.orEmpty(),
                    context = activity
                )
            }
            is DefaultResult.Exception -> {
                UtilsMethod.hideLoading(activity = activity)

                CoroutineScope(Dispatchers.Main).launch {
                    val m = UtilsMethod.checkException(result.exception, context = activity)
                    // The message is shown as a snackbar on the view with id root, looked up as a
                    // NestedScrollView.
                    UtilsMethod.showErrorSnackBar(
                        m,
                        activity.findViewById<NestedScrollView>(R.id.root),
                        activity = activity
                    )
                }
            }
        }
    }
}
