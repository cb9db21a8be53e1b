/*
 * Sends favorite and like/dislike requests for a movie from the detail screen and shows the
 * results in its views. Each function gets an observable result from the activity's viewModel,
 * tagged with the content type "movie", and observes it with the activity as lifecycle owner. The
 * observer branches on the three DefaultResult cases. Ok updates views or shows the server's
 * message. An Error with HTTP 401 deletes the stored TOKEN and USER_INFO from Hawk, and other
 * errors go to UtilsMethod.checkError. An Exception becomes a toast text through
 * UtilsMethod.checkException.
 */
package ir.cyverio.kanape.ui.movieDetails

import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.orhanobut.hawk.Hawk
import ir.cyverio.kanape.R
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.network.DefaultResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Adds the movie to favorites and, on accepted success, sets isMovieFavorite and turns the
 * bookmark icon red so the screen matches the server state.
 */
suspend fun MovieDetailActivity.addToFavoriteRequest(movieId: Int) {
    viewModel.addToFavorite(movieId, "movie").observe(this, Observer {
        when (it) {
            is DefaultResult.Ok -> {
                CoroutineScope(Dispatchers.Main).launch {
                    // The server can answer Ok yet refuse the action; status separates the two
                    // cases, and on refusal the server's own message is shown.
                    if (it.body.status) {
                        isMovieFavorite = true
                        findViewById<AppCompatImageView>(R.id.ic_bookmark).setImageResource(R.drawable.ic_bookmark_red)
                        Toast.makeText(
                            this@addToFavoriteRequest,
                            "فیلم مورد نظر با موفقیت به علاقه مندی ها اضافه گردید",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else
                        Toast.makeText(this@addToFavoriteRequest, it.body.message, Toast.LENGTH_SHORT)
                            .show()
                }
            }

            is DefaultResult.Error -> {
                // Only the Error and Exception branches hide the loading indicator; the Ok branch
                // leaves it as it is.
                UtilsMethod.hideLoading(this)
                when {
                    // A 401 means the stored session was rejected, so the saved token and user
                    // info are deleted and the user is prompted to sign in, while the favorite
                    // state and icon stay unchanged.
                    it.exception.code() == 401 -> {
                        Hawk.delete("TOKEN")
                        Hawk.delete("USER_INFO")
                        UtilsMethod.makeToast(this, "لطفا ابتدا وارد شوید")

                    }
                    else -> CoroutineScope(
                        Dispatchers.Main
                    ).launch {
                        // Any other error code is passed with the error body's message to the
                        // shared handler.
                        UtilsMethod.checkError(
                            it.response.code(),
                            it.bodyError.message.toString(),
                            this@addToFavoriteRequest
                        )
                    }
                }
            }

            is DefaultResult.Exception -> {
                UtilsMethod.hideLoading(this)
                CoroutineScope(
                    Dispatchers.Main
                ).launch {
                    UtilsMethod.makeToast(
                        this@addToFavoriteRequest,
                        UtilsMethod.checkException(it.exception, this@addToFavoriteRequest).toString()
                    )
                }
            }
        }
    })

}

/**
 * Sends the user's rank for the movie and, on accepted success, writes the server's returned like
 * and dislike totals into the two counters.
 */
suspend fun MovieDetailActivity.changeLikeRequest(movieId: Int, rank: Int) {
    viewModel.changeLike(movieId, rank, "movie")
        .observe(this, Observer {
            when (it) {
                is DefaultResult.Ok -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        if (it.body.status) {
                            // If data is null, the safe call gives null and toString() puts the
                            // text "null" into each counter.
                            findViewById<AppCompatTextView>(R.id.txt_like_count).text =
                                it.body.data?.likeCount.toString()
                            findViewById<AppCompatTextView>(R.id.txt_dislike_count).text =
                                it.body.data?.dislikeCount.toString()
                        } else
                            Toast.makeText(this@changeLikeRequest, it.body.message, Toast.LENGTH_SHORT)
                                .show()
                    }
                }

                is DefaultResult.Error -> {
                    UtilsMethod.hideLoading(this)
                    when {
                        // Same session handling as in the favorite request.
                        it.exception.code() == 401 -> {
                            Hawk.delete("TOKEN")
                            Hawk.delete("USER_INFO")
                            UtilsMethod.makeToast(this, "لطفا ابتدا وارد شوید")

                        }
                        else -> CoroutineScope(
                            Dispatchers.Main
                        ).launch {
                            UtilsMethod.checkError(
                                it.response.code(),
                                it.bodyError.message.toString(),
                                this@changeLikeRequest
                            )
                        }
                    }
                }

                is DefaultResult.Exception -> {
                    UtilsMethod.hideLoading(this)
                    CoroutineScope(
                        Dispatchers.Main
                    ).launch {
                        UtilsMethod.makeToast(
                            this@changeLikeRequest,
                            UtilsMethod.checkException(it.exception, this@changeLikeRequest).toString()
                        )
                    }
                }
            }
        })
}
