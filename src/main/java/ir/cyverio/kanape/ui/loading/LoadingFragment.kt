package ir.cyverio.kanape.ui.loading

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import ir.cyverio.kanape.databinding.ProgressViewBinding

/**
 * A modal, non-cancelable dialog with the looping loading animation. UtilsMethod.showLoading
 * shows it under the tag "Loading" and hideLoading dismisses it.
 */
class LoadingFragment : DialogFragment() {

    fun newInstance(): DialogFragment? {
        val fragment = LoadingFragment()
        fragment.isCancelable = false
        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ProgressViewBinding.inflate(inflater, container, false).root
    }

    override fun onStart() {
        super.onStart()
        // Only the animation shows: the dialog's own frame is transparent.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
