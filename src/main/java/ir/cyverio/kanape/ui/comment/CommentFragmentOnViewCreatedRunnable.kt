package ir.cyverio.kanape.ui.comment

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

/**
 * Hides the keyboard, then attaches the listener to the host activity for the lifetime of this
 * fragment's view.
 */
class CommentFragmentOnViewCreatedRunnable(private val fragment: CommentFragment):Runnable {
    override fun run() {
        fragment.hideKeyboard()
/**
 * keyboard listener will be called when keyboard open or close
 * it shows the send layout while the keyboard is open and hides it when the keyboard closes
 * */
        KeyboardVisibilityEvent.setEventListener(fragment.requireActivity(), fragment.viewLifecycleOwner, CommentFragmentKeyboardListener(fragment))
    }
}
