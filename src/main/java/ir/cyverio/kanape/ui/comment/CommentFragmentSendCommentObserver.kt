/*
 * Handles the result of posting a comment. On Ok it shows a fixed toast from a main-dispatcher
 * coroutine. On Error or Exception it hides the fragment's progress bar and logs the server
 * message or the exception message through Timber. A null result matches no branch and is ignored.
 */
package ir.cyverio.kanape.ui.comment

import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.Observer
import ir.cyverio.kanape.R
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.LikeStatusResponse
import ir.cyverio.kanape.utils.network.DefaultResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class CommentFragmentSendCommentObserver(private val fragment: CommentFragment) : Observer<DefaultResult<BaseResponse<LikeStatusResponse>?>?> {
    override fun onChanged(baseResponseDefaultResult: DefaultResult<BaseResponse<LikeStatusResponse>?>?) {
        when (baseResponseDefaultResult) {
            is DefaultResult.Ok -> CoroutineScope(Dispatchers.Main).launch {
                Toast.makeText(
                    fragment.requireContext(),
                    "نظر شما پس از تایید منتشر خواهد شد",
                    Toast.LENGTH_SHORT
                ).show()
            }
            is DefaultResult.Error -> {
                // INVISIBLE hides the spinner but keeps its layout space. The Ok branch does not
                // change the spinner's visibility.
                fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
                Timber.d("getting Error:")
                Timber.d(fragment.TAG + " onCreate: Some Problem has been happen, " + baseResponseDefaultResult.response.message())
            }
            is DefaultResult.Exception -> {
                fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
                Timber.d("getting Exception:")
                Timber.d(fragment.TAG + " onCreate: Some Problem has been happen, " + baseResponseDefaultResult.exception.message)
            }
        }
    }
}
