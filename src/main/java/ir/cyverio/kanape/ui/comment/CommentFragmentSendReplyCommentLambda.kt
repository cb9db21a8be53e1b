/*
 * Posts a reply to the comment with this id, reading the spoiler checkbox when called. The
 * observer gets the same id so it can call updateReplyComment with it on failure.
 */
package ir.cyverio.kanape.ui.comment

import androidx.appcompat.widget.AppCompatCheckBox
import ir.cyverio.kanape.R

class CommentFragmentSendReplyCommentLambda(
    private val fragment: CommentFragment,
    private val type: String,
    private val id: Int,
    private val comment: String
) {
    suspend operator fun invoke() {
        fragment.viewModel
            .setReplyComment(type, id, comment, fragment.requireView().findViewById<AppCompatCheckBox>(
                R.id.checkBoxSpoil).isChecked)
            .observe(fragment, CommentFragmentSendReplyCommentObserver(fragment, id))
    }
}
