/*
 * Builds a Jalali date-picker dialog through chained setters that only store values in fields.
 * show() reads those fields, inflates a fresh layout, applies the year bounds, initial date,
 * labels and colours to the picker view, and wires the buttons. A change made after show()
 * therefore takes effect only at the next show(). Each call creates a new Dialog, a
 * BottomSheetDialog or an AppCompatDialog, so the listener hears from every dialog shown.
 */
package ir.cyverio.kanape.utils.newpersiandatepicker

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatButton

import com.google.android.material.bottomsheet.BottomSheetDialog

import ir.cyverio.kanape.databinding.DialogPickerBinding
import ir.cyverio.kanape.utils.newpersiandatepicker.util.PersianCalendar

/**
 * Builds and shows a Jalali date picker (dialog_picker). The positive button reports the chosen
 * date to the listener; every way of closing reports onDismissed.
 */
class PersianDatePickerDialog(private val context: Context) {

    /**
     * Default Persian labels, used unless the setters replace them.
     */
    private var positiveButtonString = "تایید"
    private var negativeButtonString = "انصراف"
    private var todayButtonString = "امروز"
    private var todayButtonVisible = false
    /**
     * Applied only when greater than 0.
     */
    private var minYear = 0
    /**
     * The -1 sentinel is resolved to the current Jalali year inside show().
     */
    private var maxYear = -1
    private var initDate: PersianCalendar? = null
    /**
     * Null keeps the layout's own button colours.
     */
    private var actionTextColor: Int? = null
    /**
     * 0 matches no branch of updateTitle, so the layout's title text stays.
     */
    private var titleType = 0
    private var showInBottomSheet = false
    private var listener: Listener? = null

    fun setPositiveButtonString(text: String): PersianDatePickerDialog = apply { positiveButtonString = text }

    fun setNegativeButton(text: String): PersianDatePickerDialog = apply { negativeButtonString = text }

    fun setTodayButton(text: String): PersianDatePickerDialog = apply { todayButtonString = text }

    fun setTodayButtonVisible(visible: Boolean): PersianDatePickerDialog = apply { todayButtonVisible = visible }

    /**
     * 0 keeps the picker's own lower bound (a hundred years back).
     */
    fun setMinYear(year: Int): PersianDatePickerDialog = apply { minYear = year }

    /**
     * -1 means the current year.
     */
    fun setMaxYear(year: Int): PersianDatePickerDialog = apply { maxYear = year }

    fun setInitDate(date: PersianCalendar): PersianDatePickerDialog = apply { initDate = date }

    fun setActionTextColor(color: Int): PersianDatePickerDialog = apply { actionTextColor = color }

    /**
     * The line above the wheels: 1 shows the date as year/month/day, 2 as day, month name and
     * year; other values leave the layout's text.
     */
    fun setTitleType(type: Int): PersianDatePickerDialog = apply { titleType = type }

    fun setShowInBottomSheet(bottomSheet: Boolean): PersianDatePickerDialog = apply { showInBottomSheet = bottomSheet }

    fun setListener(listener: Listener): PersianDatePickerDialog = apply { this.listener = listener }

    fun show() {
        // A new binding on each call, so the today button is never added twice to the same button
        // row.
        val binding = DialogPickerBinding.inflate(LayoutInflater.from(context))
        val picker = binding.one
        if (minYear > 0) picker.setMinYear(minYear)
        // For example, with maxYear left at -1 and a current year of 1403, the picker's upper
        // bound is 1403.
        picker.setMaxYear(if (maxYear == -1) PersianCalendar().persianYear else maxYear)
        // Set after the year bounds, so the date lands in the final range; without it the picker
        // keeps the today it chose at creation.
        initDate?.let { picker.setDisplayPersianDate(it) }
        binding.positiveButton.text = positiveButtonString
        binding.negativeButton.text = negativeButtonString
        actionTextColor?.let {
            binding.positiveButton.setTextColor(it)
            binding.negativeButton.setTextColor(it)
        }
        picker.setOnDateChangedListener { updateTitle(binding, it) }
        // The setters above already ran the picker's change handler before this listener was
        // registered, so the title is filled once by hand.
        updateTitle(binding, picker.getDisplayPersianDate())

        if (todayButtonVisible) {
            val todayButton = AppCompatButton(context)
            todayButton.text = todayButtonString
            actionTextColor?.let { todayButton.setTextColor(it) }
            // Only turns the wheels to today; nothing is reported and the dialog stays open.
            todayButton.setOnClickListener { picker.setDisplayPersianDate(PersianCalendar()) }
            (binding.positiveButton.parent as LinearLayout).addView(
                todayButton,
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            )
        }

        // Both are Dialog subclasses, so the wiring that follows is the same for either.
        val dialog: Dialog = if (showInBottomSheet) BottomSheetDialog(context) else AppCompatDialog(context)
        dialog.setContentView(binding.root)
        binding.positiveButton.setOnClickListener {
            // The date is reported before dismiss(), so a positive click yields onDateSelected and
            // then onDismissed.
            listener?.onDateSelected(picker.getDisplayPersianDate())
            dialog.dismiss()
        }
        binding.negativeButton.setOnClickListener { dialog.dismiss() }
        // Reached by the buttons, the back key and an outside tap alike, since all of them
        // dismiss.
        dialog.setOnDismissListener { listener?.onDismissed() }
        dialog.show()
    }

    private fun updateTitle(binding: DialogPickerBinding, date: PersianCalendar) {
        // There is no else branch, so other types never overwrite dateText.
        when (titleType) {
            1 -> binding.dateText.text = date.persianShortDate
            2 -> binding.dateText.text = date.persianLongDate
        }
    }
}
