package ir.cyverio.kanape.utils.newpersiandatepicker

import ir.cyverio.kanape.utils.newpersiandatepicker.util.PersianCalendar

/**
 * Told of the date picked with the positive button, and of every closing of the dialog.
 */
interface Listener {
    fun onDateSelected(persianCalendar: PersianCalendar)
    fun onDismissed()
}
