package ir.cyverio.kanape.manager

import ir.cyverio.kanape.utils.persiancalender.PersianDate

import java.util.Locale

/**
 * Holds one day, set as a Gregorian date and read back as an Iranian (Jalali) one.
 */
class CalendarTool {

    private var iranianYear = 0
    private var iranianMonth = 0
    private var iranianDay = 0

    /**
     * month is 1-12.
     */
    fun setGregorianDate(year: Int, month: Int, day: Int) {
        val jalali = PersianDate.gregorianToJalali(year, month, day)
        iranianYear = jalali[0]
        iranianMonth = jalali[1]
        iranianDay = jalali[2]
    }

    /**
     * The date as year/month/day with two-digit month and day, e.g. "1403/01/05".
     */
    fun getReadableIranianDate(): String {
        return String.format(Locale.US, "%04d/%02d/%02d", iranianYear, iranianMonth, iranianDay)
    }
}
