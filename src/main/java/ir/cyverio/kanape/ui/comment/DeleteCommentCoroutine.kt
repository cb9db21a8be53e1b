/*
 * Starts a comment deletion through the fragment's view model and observes the result with
 * DeleteCommentObserver.
 */
package ir.cyverio.kanape.ui.comment

internal class DeleteCommentCoroutine(val fragment: CommentFragment, val type: String, val id: Int) {

    suspend fun start() {
        fragment.viewModel.deleteComment(type, id).observe(fragment, DeleteCommentObserver(this))
    }
}
