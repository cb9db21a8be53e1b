/*
 * Fetches the reply comments for the given type and id, and observes the result with the fragment
 * as lifecycle owner.
 */
package ir.cyverio.kanape.ui.comment

class CommentFragmentGetReplyCommentLambda(
    private val fragment: CommentFragment,
    private val type: String,
    private val id: Int
) {
    suspend operator fun invoke() {
        fragment.viewModel.getReplyComment(type, id)
            .observe(fragment, GetReplyCommentObserver(GetReplyCommentCoroutine(fragment, type, id)))
    }
}
