/*
 * Removes a movie from the user's favorites and updates the detail screen to match, as an
 * extension function on MovieDetailActivity. It calls the view model, then observes the returned
 * LiveData and acts on which kind of DefaultResult arrives. A successful response with a true
 * status clears isMovieFavorite, greys the bookmark icon and shows a toast. A false status shows
 * the server's message. A 401 error clears the stored login data, other errors go to
 * UtilsMethod.checkError, and exceptions become a toast built by UtilsMethod.checkException.
 */
package ir.cyverio.kanape.ui.movieDetails

import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import com.orhanobut.hawk.Hawk
import ir.cyverio.kanape.R
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.network.DefaultResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * It is suspend only because viewModel.removeFromFavorite is suspend, so it must be called from a
 * coroutine. The observer is bound to this activity's lifecycle.
 */
suspend fun MovieDetailActivity.removeFromFavoriteRequest(movieId: Int) {
    viewModel.removeFromFavorite(movieId, "movie").observe(this,
        Observer { result ->
            if (result is DefaultResult.Ok) {
                CoroutineScope(Dispatchers.Main).launch {
                    // A successful HTTP result can still carry status false, so the body's flag
                    // decides whether the local state and icon change.
                    if (result.body.status) {
                        isMovieFavorite = false
                        findViewById<AppCompatImageView>(R.id.ic_bookmark)
                            .setImageResource(R.drawable.ic_bookmark_grey)
                        Toast.makeText(
                            this@removeFromFavoriteRequest,
                            "فیلم مورد نظر با موفقیت از علاقه مندی ها حذف شد",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            this@removeFromFavoriteRequest,
                            result.body.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else if (result is DefaultResult.Error) {
                UtilsMethod.hideLoading(this@removeFromFavoriteRequest)
                // A 401 is treated as a lost session: both Hawk keys are deleted and the user is
                // asked to log in instead of seeing a generic error.
                if (result.exception.code() == 401) {
                    Hawk.delete("TOKEN")
                    Hawk.delete("USER_INFO")
                    UtilsMethod.makeToast(
                        this@removeFromFavoriteRequest,
                        "لطفا ابتدا وارد شوید"
                    )
                } else CoroutineScope(Dispatchers.Main).launch {
                    // The string template turns a null bodyError.message into the text "null"
                    // rather than passing null.
                    UtilsMethod.checkError(
                        result.response.code(),
                        "${result.bodyError.message}",
                        this@removeFromFavoriteRequest
                    )
                }

            } else if (result is DefaultResult.Exception) {
                UtilsMethod.hideLoading(this@removeFromFavoriteRequest)
                CoroutineScope(Dispatchers.Main).launch {
                    val msg = UtilsMethod.checkException(result.exception, this@removeFromFavoriteRequest)
                    UtilsMethod.makeToast(this@removeFromFavoriteRequest, msg.toString())
                }
            }
        })
}
