/*
 * Posts a new top-level comment for the given type and id. It reads the spoiler checkbox when
 * called and passes the result to CommentFragmentSendCommentObserver.
 */
package ir.cyverio.kanape.ui.comment

import androidx.appcompat.widget.AppCompatCheckBox
import ir.cyverio.kanape.R

class CommentFragmentSendCommentLambda(
    private val fragment: CommentFragment,
    private val type: String,
    private val id: Int,
    private val comment: String
) {
    suspend operator fun invoke() {
        fragment.viewModel
            .setComments(type, id, comment, fragment.requireView().findViewById<AppCompatCheckBox>(
                R.id.checkBoxSpoil).isChecked)
            .observe(fragment, CommentFragmentSendCommentObserver(fragment))
    }
}
