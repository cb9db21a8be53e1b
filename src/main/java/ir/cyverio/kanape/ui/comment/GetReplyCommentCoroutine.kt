package ir.cyverio.kanape.ui.comment

internal class GetReplyCommentCoroutine(val fragment: CommentFragment, val type: String, val id: Int) {

    /**
     * Each call registers a new observer tied to the fragment's lifecycle; id is the parent
     * comment whose replies are fetched.
     */
    suspend fun start() {
        fragment.viewModel.getReplyComment(type, id).observe(fragment, GetReplyCommentObserver(this))
    }
}
