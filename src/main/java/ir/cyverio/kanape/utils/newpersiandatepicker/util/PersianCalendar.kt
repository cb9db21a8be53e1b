package ir.cyverio.kanape.utils.newpersiandatepicker.util

import ir.cyverio.kanape.utils.persiancalender.PersianDate

/**
 * A Jalali (Persian) calendar day; a new one holds today. Months are 1-12.
 */
class PersianCalendar {

    var persianYear: Int = 0
        private set
    var persianMonth: Int = 0
        private set
    var persianDay: Int = 0
        private set

    init {
        val today = PersianDate()
        setPersianDate(today.shYear, today.shMonth, today.shDay)
    }

    fun setPersianDate(year: Int, month: Int, day: Int) {
        persianYear = year
        persianMonth = month
        persianDay = day
    }

    val persianMonthName: String
        get() = PersianDate.MONTH_NAMES[persianMonth - 1]

    /**
     * Day, month name and year, e.g. "1 فروردین 1370".
     */
    val persianLongDate: String
        get() = "$persianDay $persianMonthName $persianYear"

    /**
     * Year/month/day with two-digit month and day, e.g. "1370/01/01".
     */
    val persianShortDate: String
        get() = persianYear.toString() + "/" + (if (persianMonth < 10) "0" else "") + persianMonth +
                "/" + (if (persianDay < 10) "0" else "") + persianDay
}
