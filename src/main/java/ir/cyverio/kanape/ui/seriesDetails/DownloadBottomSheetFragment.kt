/*
 * Shows a bottom sheet with one radio button for each string in the list. Tapping a button reports
 * its list index to the EventListener and then closes the sheet. onCreateView inflates the layout
 * and then calls init, which builds the buttons.
 */
package ir.cyverio.kanape.ui.seriesDetails

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.app.ActionBar

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ir.cyverio.kanape.R
import ir.cyverio.kanape.ui.seriesDetails.adapter.CheckBoxAdapter

/**
 * The order of the list sets the positions passed to onQualityClick, and the list is read only
 * when the view is created.
 */
class DownloadBottomSheetFragment(val list: MutableList<String>, private val eventListener: EventListener) :
        BottomSheetDialogFragment() {
    lateinit var customView: View
    lateinit var adapter: CheckBoxAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // customView must be set before init runs, because init finds the radio group through it.
        customView = inflater.inflate(R.layout.fragment_bottom_sheet_dialog_download, container, true)
        init()
        return customView
    }

    private fun init() {
        // create typeface
        val typeface: Typeface = Typeface.createFromAsset(requireContext().assets, "fonts/IRANSansWeb_regular.ttf")
        // retrieve radiogroup
        val rg = customView.findViewById<View>(R.id.radio) as RadioGroup
        rg.orientation = LinearLayout.VERTICAL

        // create a radio button for each item of the list
        for (i in 0 until list.size) {
            val rb2 = RadioButton(context)
            rb2.typeface = typeface
            // Each button gets its own generated id so the RadioGroup can tell its children apart.
            rb2.id = View.generateViewId()
            rb2.text = list[i]

            val lparams = ActionBar.LayoutParams(
                    ActionBar.LayoutParams.WRAP_CONTENT,
                    ActionBar.LayoutParams.WRAP_CONTENT)
            lparams.setMargins(10, 10, 10, 10)
            rb2.layoutParams = lparams
            rb2.buttonTintList = ColorStateList.valueOf(resources.getColor(R.color.red_default))

            // The lambda captures the loop index, so tapping the third string reports position 2.
            rb2.setOnClickListener { v -> handleOnRadioButtonClick(i) }
            // add radio buttons to radiogroup
            customView.findViewById<RadioGroup>(R.id.radio).addView(rb2)
        }
    }

    /*
    * report the position of the clicked radio button and close the sheet
    * */
    private fun handleOnRadioButtonClick(position: Int) {

        // The listener is notified before the sheet is dismissed.
        eventListener.onQualityClick(position)
        dismiss()
    }

    interface EventListener {
        fun onQualityClick(position: Int)
    }

}
