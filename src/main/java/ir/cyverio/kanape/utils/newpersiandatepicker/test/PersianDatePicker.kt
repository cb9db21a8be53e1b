/*
 * Keeps three NumberPickers for year, month and day. Every wheel change and every setter runs
 * onWheelChanged, which first bounds the day wheel by the month's length, then rebuilds the date
 * from the wheels, writes it to the description line and passes it to the single listener.
 * getDisplayPersianDate always reads the wheels directly, so it reflects any clamping.
 */
package ir.cyverio.kanape.utils.newpersiandatepicker.test

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import ir.cyverio.kanape.databinding.SlPersianDatePickerBinding
import ir.cyverio.kanape.utils.newpersiandatepicker.util.PersianCalendar
import ir.cyverio.kanape.utils.persiancalender.PersianDate

/**
 * Year, month and day wheels over the Jalali calendar. The day wheel always ends at the length of
 * the chosen month (Esfand has 30 days in leap years, 29 otherwise), and the description line
 * shows the chosen date.
 */
class PersianDatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout.
     */
    private val binding = SlPersianDatePickerBinding.inflate(LayoutInflater.from(context), this, true)
    private var onDateChangedListener: ((PersianCalendar) -> Unit)? = null

    init {
        orientation = VERTICAL
        val today = PersianCalendar()
        binding.yearNumberPicker.maxValue = today.persianYear
        // The default range runs from a hundred years back to this year, for example 1303 to 1403.
        binding.yearNumberPicker.minValue = today.persianYear - 100
        // The year wheel stops at its ends, while month and day wrap around.
        binding.yearNumberPicker.wrapSelectorWheel = false
        binding.monthNumberPicker.minValue = 1
        binding.monthNumberPicker.maxValue = 12
        binding.monthNumberPicker.displayedValues = PersianDate.MONTH_NAMES
        binding.monthNumberPicker.wrapSelectorWheel = true
        binding.dayNumberPicker.minValue = 1
        // The day maximum is set only by updateDayRange, which first runs through
        // setDisplayPersianDate below.
        binding.dayNumberPicker.wrapSelectorWheel = true
        binding.yearNumberPicker.setOnValueChangedListener { _, _, _ -> onWheelChanged() }
        binding.monthNumberPicker.setOnValueChangedListener { _, _, _ -> onWheelChanged() }
        binding.dayNumberPicker.setOnValueChangedListener { _, _, _ -> onWheelChanged() }
        setDisplayPersianDate(today)
    }

    fun setMinYear(minYear: Int) {
        binding.yearNumberPicker.minValue = minYear
        // Changing a bound can clamp the year wheel, so the day range, the description and the
        // listener are refreshed.
        onWheelChanged()
    }

    fun setMaxYear(maxYear: Int) {
        binding.yearNumberPicker.maxValue = maxYear
        onWheelChanged()
    }

    fun setDisplayPersianDate(date: PersianCalendar) {
        // Year and month go first and the day range is set before the day. Otherwise, in a leap
        // year, Esfand 30 could be clamped to an older maximum of 29.
        binding.yearNumberPicker.value = date.persianYear
        binding.monthNumberPicker.value = date.persianMonth
        updateDayRange()
        binding.dayNumberPicker.value = date.persianDay
        onWheelChanged()
    }

    fun getDisplayPersianDate(): PersianCalendar {
        val date = PersianCalendar()
        date.setPersianDate(
            binding.yearNumberPicker.value,
            binding.monthNumberPicker.value,
            binding.dayNumberPicker.value
        )
        return date
    }

    /**
     * Replaces any earlier listener; it is also called for changes made by the setters.
     */
    fun setOnDateChangedListener(listener: (PersianCalendar) -> Unit) {
        onDateChangedListener = listener
    }

    private fun onWheelChanged() {
        // Runs first so the date read next reflects any clamped day; going from month 6, day 31,
        // to month 7 leaves day 30.
        updateDayRange()
        val date = getDisplayPersianDate()
        binding.descriptionTextView.text = date.persianLongDate
        onDateChangedListener?.invoke(date)
    }

    private fun updateDayRange() {
        // NumberPicker clamps the current value when the maximum drops below it.
        binding.dayNumberPicker.maxValue = PersianDate.jalaliMonthLength(
            binding.yearNumberPicker.value,
            binding.monthNumberPicker.value
        )
    }
}
