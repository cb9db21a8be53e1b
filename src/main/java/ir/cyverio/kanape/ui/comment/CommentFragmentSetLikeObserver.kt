/*
 * Handles the result of a like request. On Ok it shows a fixed toast through UtilsMethod.makeToast
 * in a main-dispatcher coroutine. On Error or Exception it hides the progress bar and logs through
 * Timber. A null result matches no branch and does nothing.
 */
package ir.cyverio.kanape.ui.comment

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import ir.cyverio.kanape.R
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.LikeStatusResponse
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.network.DefaultResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class CommentFragmentSetLikeObserver(private val fragment: CommentFragment) : Observer<DefaultResult<BaseResponse<LikeStatusResponse>?>?> {
    override fun onChanged(baseResponseDefaultResult: DefaultResult<BaseResponse<LikeStatusResponse>?>?) {
        when (baseResponseDefaultResult) {
            is DefaultResult.Ok -> CoroutineScope(Dispatchers.Main).launch { UtilsMethod.makeToast(fragment.requireActivity(), "با موفقیت انجام شد") }
            is DefaultResult.Error -> {
                fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
                Timber.d("getting Error:")
                Timber.d(fragment.TAG + " onCreate: Some Problem has been happen, " + baseResponseDefaultResult.response.message())
            }
            is DefaultResult.Exception -> {
                // This branch repeats the Error branch but logs exception.message. That value may
                // be null, and string concatenation then prints it as the text null.
                fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
                Timber.d("getting Exception:")
                Timber.d(fragment.TAG + " onCreate: Some Problem has been happen, " + baseResponseDefaultResult.exception.message)
            }
        }
    }
}
