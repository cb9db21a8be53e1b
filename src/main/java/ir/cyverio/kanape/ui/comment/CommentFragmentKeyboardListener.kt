/*
 * Shows or hides the comment send bar as the soft keyboard opens and closes. When the keyboard
 * opens, it makes relativeLayoutSend visible and focuses edtTxtComment. When the keyboard closes,
 * it sets the bar to GONE so the bar takes no layout space.
 */
package ir.cyverio.kanape.ui.comment

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import ir.cyverio.kanape.R
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

class CommentFragmentKeyboardListener(private val fragment: CommentFragment) :
    KeyboardVisibilityEventListener {
    override fun onVisibilityChanged(isOpen: Boolean) {
        // Each branch looks up its views through requireView, which throws if the fragment's view
        // does not exist when the callback fires.
        if (isOpen) {
            // Keyboard opened: show the send layout and focus the comment field
            fragment.requireView().findViewById<RelativeLayout>(R.id.relativeLayoutSend).visibility =
                View.VISIBLE
            fragment.requireView().findViewById<AppCompatEditText>(R.id.edtTxtComment)
                .requestFocus()
        } else {
            // Keyboard closed: hide the send layout
            fragment.requireView().findViewById<RelativeLayout>(R.id.relativeLayoutSend).visibility =
                View.GONE
        }
    }
}
