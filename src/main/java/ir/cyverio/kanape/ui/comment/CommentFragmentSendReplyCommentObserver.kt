/*
 * Handles the result of posting a reply. On Ok it sets fragment.stateComment to true and shows a
 * fixed toast inside a main-dispatcher coroutine. On Error or Exception it hides the progress bar,
 * calls fragment.updateReplyComment with the target id and logs the failure through Timber. A null
 * result matches no branch.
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

class CommentFragmentSendReplyCommentObserver(
    private val fragment: CommentFragment,
    private val id: Int
) : Observer<DefaultResult<BaseResponse<LikeStatusResponse>?>?> {
    override fun onChanged(baseResponseDefaultResult: DefaultResult<BaseResponse<LikeStatusResponse>?>?) {
        when (baseResponseDefaultResult) {
            is DefaultResult.Ok -> CoroutineScope(Dispatchers.Main).launch {
                // This flag is set inside the launched coroutine, so it becomes true only when
                // that coroutine runs, not during onChanged itself.
                fragment.stateComment = true
                Toast.makeText(
                    fragment.requireContext(),
                    "نظر شما پس از تایید منتشر خواهد شد",
                    Toast.LENGTH_SHORT
                ).show()
            }
            is DefaultResult.Error -> {
                fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
                // The Error and Exception branches make the same calls in the same order. They
                // differ only in the logged text: the response message in one, the exception
                // message in the other.
                fragment.updateReplyComment(id)
                Timber.d("getting Error:")
                Timber.d(fragment.TAG + " onCreate: Some Problem has been happen, " + baseResponseDefaultResult.response.message())
            }
            is DefaultResult.Exception -> {
                fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
                fragment.updateReplyComment(id)
                Timber.d("getting Exception:")
                Timber.d(fragment.TAG + " onCreate: Some Problem has been happen, " + baseResponseDefaultResult.exception.message)
            }
        }
    }
}
