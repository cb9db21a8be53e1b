/*
 * A yes/no confirmation dialog for logging out. Yes writes the string "TOKEN_EXIT" into Hawk
 * storage under the same key, closes the dialog and then calls the listener; no only closes it.
 * After inflation, the two buttons are looked up and both route their clicks to this fragment's
 * onClick. On every resume the window is resized and centred.
 */
package ir.cyverio.kanape.ui.setting

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import com.orhanobut.hawk.Hawk
import ir.cyverio.kanape.R

/**
 * The listener is passed through the constructor and kept only on this instance, so a copy made by
 * the fragment manager has none. The fragment itself is the click handler for both buttons.
 */
class LogoutDialogFragment(var listener: DialogEventListener? = null) : DialogFragment() , View.OnClickListener {
    private lateinit var btnYes : RelativeLayout
    private lateinit var btnNo : RelativeLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the fragment manager (rotation, restored process) the listener is gone, so
        // the dialog closes; the settings page opens it again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragmnet_log_out, container, false)

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bind must run first because it fills the lateinit buttons that setOnClickListener reads;
        // the other order would throw UninitializedPropertyAccessException.
        bind(view)
        setOnClickListener()


    }

    private fun setOnClickListener() {
        btnYes.setOnClickListener(this)
        btnNo.setOnClickListener(this)
    }

    private fun bind(view: View) {
        btnYes = view.findViewById(R.id.btn_yes)
        btnNo = view.findViewById(R.id.btn_no)
    }

    override fun onClick(v: View?) {
        // The match is by view id, so a null view or any other id does nothing.
        when(v?.id) {
            R.id.btn_yes -> {
                removeUserData()
            }
            R.id.btn_no -> {
                dialog?.dismiss()
            }
        }
    }

    /**
     * The marker is stored before the dialog closes and before the listener is called.
     */
    private fun removeUserData() {
        Hawk.put("TOKEN_EXIT" , "TOKEN_EXIT")
        dialog?.dismiss()
        listener?.onDismissDialog()
    }

    /**
     * Implemented by the host; it is only called after a confirmed logout, never when the user
     * taps no.
     */
    interface DialogEventListener {
        fun onDismissDialog()
    }

    override fun onResume() {
        super.onResume()
        var window = dialog?.window
        var point = Point()
        // The default dialog background is cleared so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.windowManager?.defaultDisplay?.getSize(point)
        // The width is the display width in pixels from getSize; for example, a 1080 px display
        // gives a dialog width of 864.
        var width = point.x
        var height = point.y
        // Dialog takes 80% of the screen width and keeps its own height
        window?.setLayout((width * 0.8).toInt(),dialog?.window?.attributes?.height!!)
        window?.setGravity(Gravity.CENTER)
    }

}
