package ir.cyverio.kanape.utils.persiancalender

import java.util.Calendar

/**
 * An instant (time, epoch milliseconds) seen as a Jalali (Persian) date and a local time of day.
 */
class PersianDate @JvmOverloads constructor(time: Long = System.currentTimeMillis()) {

    val time: Long = time

    val shYear: Int
    val shMonth: Int
    val shDay: Int
    val hour: Int
    val minute: Int
    val second: Int

    init {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        val jalali = gregorianToJalali(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        shYear = jalali[0]
        shMonth = jalali[1]
        shDay = jalali[2]
        hour = calendar.get(Calendar.HOUR_OF_DAY)
        minute = calendar.get(Calendar.MINUTE)
        second = calendar.get(Calendar.SECOND)
    }

    /**
     * The arithmetic Jalali calendar (a 33-year cycle of 8 leap years), counted in days from a
     * common epoch and converted both ways.
     */
    companion object {
        private val GREGORIAN_DAYS_BEFORE_MONTH = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)

        val MONTH_NAMES = arrayOf(
            "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"
        )

        /**
         * Returns {year, month 1-12, day} in the Jalali calendar for a Gregorian date (month 1-12).
         */
        @JvmStatic
        fun gregorianToJalali(gy: Int, gm: Int, gd: Int): IntArray {
            val gy2 = if (gm > 2) gy + 1 else gy
            var days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 +
                    gd + GREGORIAN_DAYS_BEFORE_MONTH[gm - 1]
            var jy = -1595 + 33 * (days / 12053)
            days %= 12053
            jy += 4 * (days / 1461)
            days %= 1461
            if (days > 365) {
                jy += (days - 1) / 365
                days = (days - 1) % 365
            }
            val jm: Int
            val jd: Int
            if (days < 186) {
                jm = 1 + days / 31
                jd = 1 + days % 31
            } else {
                jm = 7 + (days - 186) / 30
                jd = 1 + (days - 186) % 30
            }
            return intArrayOf(jy, jm, jd)
        }

        /**
         * Returns {year, month 1-12, day} in the Gregorian calendar for a Jalali date (month 1-12).
         */
        @JvmStatic
        fun jalaliToGregorian(jy: Int, jm: Int, jd: Int): IntArray {
            var days = jalaliDayNumber(jy, jm, jd)
            var gy = 400 * (days / 146097)
            days %= 146097
            if (days > 36524) {
                days--
                gy += 100 * (days / 36524)
                days %= 36524
                if (days >= 365) days++
            }
            gy += 4 * (days / 1461)
            days %= 1461
            if (days > 365) {
                gy += (days - 1) / 365
                days = (days - 1) % 365
            }
            var gd = days + 1
            val leap = (gy % 4 == 0 && gy % 100 != 0) || gy % 400 == 0
            val monthDays = intArrayOf(31, if (leap) 29 else 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
            var gm = 0
            while (gm < 12 && gd > monthDays[gm]) {
                gd -= monthDays[gm]
                gm++
            }
            return intArrayOf(gy, gm + 1, gd)
        }

        /**
         * A Jalali leap year has 366 days; its last month, Esfand, then has 30 days.
         */
        @JvmStatic
        fun isJalaliLeapYear(jy: Int): Boolean {
            return jalaliDayNumber(jy + 1, 1, 1) - jalaliDayNumber(jy, 1, 1) == 366
        }

        /**
         * Days in a Jalali month: 31 for the first six, 30 for the next five, 29 or 30 for Esfand.
         */
        @JvmStatic
        fun jalaliMonthLength(jy: Int, jm: Int): Int {
            return when {
                jm <= 6 -> 31
                jm <= 11 -> 30
                isJalaliLeapYear(jy) -> 30
                else -> 29
            }
        }

        /**
         * The instant (epoch milliseconds, default time zone) of a Jalali date and time of day.
         */
        @JvmStatic
        fun jalaliToTime(jy: Int, jm: Int, jd: Int, hour: Int, minute: Int, second: Int): Long {
            val g = jalaliToGregorian(jy, jm, jd)
            val calendar = Calendar.getInstance()
            calendar.clear()
            calendar.set(g[0], g[1] - 1, g[2], hour, minute, second)
            return calendar.timeInMillis
        }

        private fun jalaliDayNumber(jy: Int, jm: Int, jd: Int): Int {
            val y = jy + 1595
            return -355668 + 365 * y + (y / 33) * 8 + ((y % 33) + 3) / 4 + jd +
                    if (jm < 7) (jm - 1) * 31 else (jm - 7) * 30 + 186
        }
    }
}
