/*
 * Attaches the replies fetched by GetReplyCommentCoroutine to the matching comment in the
 * fragment's shared list. It then refreshes the comment recycler view and scrolls to that comment.
 * Every Ok result sets the fragment's stateComment flag, even when no comment matches. Error and
 * Exception results hide the progress bar and are only logged.
 */
package ir.cyverio.kanape.ui.comment

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.models.response.CommentsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

internal class GetReplyCommentObserver(private val parent: GetReplyCommentCoroutine) :
    Observer<ir.cyverio.kanape.utils.network.DefaultResult<BaseListResponse<CommentsResponse>>> {

    override fun onChanged(result: ir.cyverio.kanape.utils.network.DefaultResult<BaseListResponse<CommentsResponse>>) {
        if (result is ir.cyverio.kanape.utils.network.DefaultResult.Ok) {
            CoroutineScope(Dispatchers.Main).launch {

                parent.fragment.stateComment = true

                // last comment whose id matches the requested one
                var position = -1
                // If no id matches, position stays -1 and the replies are not attached.
                for (i in 0 until parent.fragment.commentsResponse.size) {
                    // For example, with ids [3, 7, 7] and parent.id 7, position ends at 2.
                    if (parent.fragment.commentsResponse[i].id == parent.id) {
                        position = i
                    }
                }
                if (position == -1) return@launch

                // The fetched list replaces whatever replies the comment held before; null data
                // leaves the comment with no replies.
                parent.fragment.commentsResponse[position].replies = result.body.data as MutableList<CommentsResponse>?
                parent.fragment.commentAdapter.submitList(parent.fragment.commentsResponse)

                // Both the resubmit and the full refresh use the same list object, which now holds
                // the new replies.
                parent.fragment.requireView().findViewById<RecyclerView>(R.id.recyclerViewComment).adapter?.notifyDataSetChanged()

                // position is the index in commentsResponse, used directly as the adapter
                // position.
                parent.fragment.requireView()
                    .findViewById<RecyclerView>(R.id.recyclerViewComment)
                    .scrollToPosition(position)
            }
        } else if (result is ir.cyverio.kanape.utils.network.DefaultResult.Error) {
            // Failures leave stateComment unchanged; only the progress bar is hidden.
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
