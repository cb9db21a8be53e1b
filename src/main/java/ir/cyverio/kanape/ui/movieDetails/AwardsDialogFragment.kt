/*
 * Shows a list of awards in a centered dialog. The award list comes in through the constructor.
 * onCreateView inflates the dialog layout and hands the list to an AwardsListAdapter in a vertical
 * RecyclerView. onResume then sizes the window relative to the screen.
 */
package ir.cyverio.kanape.ui.movieDetails

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.Award
import kotlin.math.roundToInt

class AwardsDialogFragment(var list: List<Award> = emptyList()) : DialogFragment() {


    lateinit var customView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the fragment manager (rotation, restored process) the list is gone, so the
        // dialog closes; the title's page opens it again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent, so the root view's own layout size is not applied; the window
        // size is set in onResume instead.
        customView = View.inflate(requireContext(), R.layout.dialog_awards, null)
        init()
        return customView
    }

    private fun init() {
        customView.findViewById<RecyclerView>(R.id.awards_list).layoutManager =
            LinearLayoutManager(requireContext())
        customView.findViewById<RecyclerView>(R.id.awards_list).adapter = AwardsListAdapter(list)
    }

    override fun onResume() {
        super.onResume()
        val window = dialog?.window //get dialog window here

        // Clears the default window background so only the inflated layout paints.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val size = Point()
        val display = dialog?.window?.windowManager?.defaultDisplay
        display?.getSize(size)

        val width = size.x
        val height = size.y

        // The window is 70% of the display width and 60% of its height; for example, a 1080x1920
        // display gives 756x1152 pixels.
        window?.setLayout((width * 0.7).roundToInt(), (height * 0.6).roundToInt())

        window?.setGravity(Gravity.CENTER)
    }
}
