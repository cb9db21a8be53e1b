/*
 * Requests a page of comments through the view model and hands the result to GetCommentsObserver.
 */
package ir.cyverio.kanape.ui.comment

internal class GetCommentsCoroutine(
    val fragment: CommentFragment,
    val type: String, val id: Int, val page: Int, val limits: Int
) {

    suspend fun start() {
        fragment.viewModel.getPageIndex(type, id, page, limits)
            .observe(fragment, GetCommentsObserver(this))
    }
}
