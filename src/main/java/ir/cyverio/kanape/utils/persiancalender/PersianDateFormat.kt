package ir.cyverio.kanape.utils.persiancalender

import java.text.ParseException
import java.util.Calendar

/**
 * format writes a PersianDate with the pattern's letters Y (year), m and d (two-digit month and
 * day), j (day without padding), H, i and s (two-digit hour, minute, second); other characters are
 * copied. parse and parseGrg read a date written in the order of the pattern's letter runs
 * yyyy, MM, dd, HH, mm, ss (e.g. "yyyy-MM-dd HH:mm:ss"), taking the numbers of the text in that
 * order, so "1403-02-5 14:30:00" reads like "1403-02-05 14:30:00".
 */
class PersianDateFormat(private val pattern: String) {

    fun format(date: PersianDate): String {
        val out = StringBuilder()
        for (c in pattern) {
            when (c) {
                'Y' -> out.append(date.shYear)
                'm' -> out.append(twoDigits(date.shMonth))
                'd' -> out.append(twoDigits(date.shDay))
                'j' -> out.append(date.shDay)
                'H' -> out.append(twoDigits(date.hour))
                'i' -> out.append(twoDigits(date.minute))
                's' -> out.append(twoDigits(date.second))
                else -> out.append(c)
            }
        }
        return out.toString()
    }

    /**
     * Reads a Jalali date and time.
     */
    @Throws(ParseException::class)
    fun parse(text: String?): PersianDate {
        val f = readFields(text)
        return PersianDate(PersianDate.jalaliToTime(f[0], f[1], f[2], f[3], f[4], f[5]))
    }

    /**
     * Reads a Gregorian date and time.
     */
    @Throws(ParseException::class)
    fun parseGrg(text: String?): PersianDate {
        val f = readFields(text)
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(f[0], f[1] - 1, f[2], f[3], f[4], f[5])
        return PersianDate(calendar.timeInMillis)
    }

    /**
     * Returns {year, month, day, hour, minute, second}; fields the pattern lacks are 1 for month
     * and day and 0 for the time of day.
     */
    private fun readFields(text: String?): IntArray {
        if (text == null) throw ParseException("null date", 0)
        val fields = intArrayOf(0, 1, 1, 0, 0, 0)
        val letters = Regex("([yMdHms])\\1*").findAll(pattern).map { it.value[0] }.toList()
        val numbers = Regex("\\d+").findAll(text).map { it.value.toInt() }.toList()
        if (numbers.size < letters.size) throw ParseException("Unparseable date: \"$text\"", 0)
        letters.forEachIndexed { i, letter ->
            fields["yMdHms".indexOf(letter)] = numbers[i]
        }
        return fields
    }

    private fun twoDigits(value: Int): String = if (value < 10) "0$value" else value.toString()
}
