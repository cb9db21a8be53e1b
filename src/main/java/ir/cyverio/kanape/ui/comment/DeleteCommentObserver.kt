/*
 * Handles the result of a comment deletion started by DeleteCommentCoroutine, reaching the
 * fragment through that parent. An Ok result shows the server's message as a toast. Error and
 * Exception results hide the fragment's progress bar and log the cause. Any other kind of result
 * is ignored.
 */
package ir.cyverio.kanape.ui.comment

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import ir.cyverio.kanape.R
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.LikeStatusResponse
import ir.cyverio.kanape.utils.UtilsMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

internal class DeleteCommentObserver(private val parent: DeleteCommentCoroutine) :
    Observer<ir.cyverio.kanape.utils.network.DefaultResult<BaseResponse<LikeStatusResponse>>> {

    override fun onChanged(result: ir.cyverio.kanape.utils.network.DefaultResult<BaseResponse<LikeStatusResponse>>) {
        if (result is ir.cyverio.kanape.utils.network.DefaultResult.Ok) {
            // The toast is posted from a new main-thread coroutine, so it appears after onChanged
            // returns rather than during it.
            CoroutineScope(Dispatchers.Main).launch {

                UtilsMethod.makeToast(
                    parent.fragment.requireActivity(),
                    result.body.message
                )

            }
        } else if (result is ir.cyverio.kanape.utils.network.DefaultResult.Error) {
            // On failure only the progress bar is reset; the user sees no message, and the cause
            // goes only to the debug log.
            parent.fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                View.INVISIBLE
            Timber.d("getting Error:")
            Timber.d(parent.fragment.TAG + " onCreate: Some Problem has been happen, " + result.response.message())
        } else if (result is ir.cyverio.kanape.utils.network.DefaultResult.Exception) {
            parent.fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                View.INVISIBLE
            Timber.d("getting Exception:")
            Timber.d(parent.fragment.TAG + " onCreate: Some Problem has been happen, " + result.exception.message)
        }
    }
}
