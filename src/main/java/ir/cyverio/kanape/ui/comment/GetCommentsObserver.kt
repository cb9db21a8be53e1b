/*
 * Applies one page of comments, fetched by GetCommentsCoroutine, to the fragment's shared comment
 * list and views. For page 1 it replaces the list, fills the page, builds the recycler view and
 * stores the data under the Hawk key COMMENT. For later pages it appends non-empty results and
 * refreshes the existing adapter. An Ok result with a false status changes nothing. Errors and
 * exceptions hide both the progress bar and the activity's loading indicator, and are only logged.
 */
package ir.cyverio.kanape.ui.comment

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.orhanobut.hawk.Hawk
import ir.cyverio.kanape.R
import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.models.response.CommentsResponse
import ir.cyverio.kanape.utils.UtilsMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

internal class GetCommentsObserver(private val parent: GetCommentsCoroutine) :
    Observer<ir.cyverio.kanape.utils.network.DefaultResult<BaseListResponse<CommentsResponse>>> {

    override fun onChanged(result: ir.cyverio.kanape.utils.network.DefaultResult<BaseListResponse<CommentsResponse>>) {

        if (result is ir.cyverio.kanape.utils.network.DefaultResult.Ok) {
            // Advanced on every Ok result with a true status flag, before the page contents are
            // checked.
            if (result.body.status) parent.fragment.pageIndex++
            CoroutineScope(Dispatchers.Main).launch {
                val body = result.body
                if (body.status) {

                    // Page 1 starts a fresh list: the old entries are cleared, and then the list
                    // reference is replaced by the response data.
                    if (parent.page == 1) {
                        parent.fragment.commentsResponse.clear()

                        parent.fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                            View.INVISIBLE

                        // The response data must be a MutableList for this cast; later pages then
                        // add their items to this same list object.
                        parent.fragment.commentsResponse = result.body.data as MutableList<CommentsResponse>

                        parent.fragment.fillPage(parent.fragment.commentsResponse)

                        parent.fragment.initCommentsRecyclerView(parent.fragment.commentsResponse)

                        Hawk.put("COMMENT", body.data)

                    } else {
                        // A later page with null data throws here. An empty page only hides the
                        // progress bar and leaves itemIsLoading as it was.
                        val newItem = body.data!!

                        if (newItem.isNotEmpty()) {
                            parent.fragment.commentsResponse.addAll(body.data as MutableList<CommentsResponse>)

                            parent.fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                                View.INVISIBLE

                            parent.fragment.commentAdapter.submitList(parent.fragment.commentsResponse)
                            // The list resubmitted here is the same object as before, now with the
                            // appended items; the full refresh redraws them.
                            parent.fragment.commentAdapter.notifyDataSetChanged()

                            // itemIsLoading is set true only after a non-empty later page, never
                            // after page 1.
                            parent.fragment.itemIsLoading = true

                        } else {
                            parent.fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                                View.INVISIBLE
                        }

                    }
                }
            }
        } else if (result is ir.cyverio.kanape.utils.network.DefaultResult.Error) {
            // Unlike the Ok path, failures also call hideLoading on the activity.
            parent.fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                View.INVISIBLE
            UtilsMethod.hideLoading(parent.fragment.requireActivity())
            Timber.d("getting Error:")
            Timber.d(parent.fragment.TAG + " onCreate: Some Problem has been happen, " + result.response.message())
        } else if (result is ir.cyverio.kanape.utils.network.DefaultResult.Exception) {
            UtilsMethod.hideLoading(parent.fragment.requireActivity())
            parent.fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                View.INVISIBLE
            Timber.d("getting Exception:")
            Timber.d(parent.fragment.TAG + " onCreate: Some Problem has been happen, " + result.exception.message)
        }
    }
}
