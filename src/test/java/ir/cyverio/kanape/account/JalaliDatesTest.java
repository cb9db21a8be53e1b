/*
 * Tests the app's Jalali calendar code directly, with no device or backend. It covers
 * Gregorian-to-Jalali conversion with CalendarTool, the parsing and formatting functions of
 * UtilsMethod, and the birth-date picker's day ranges. The cases cluster at year, month and
 * leap-year edges, where one-day errors show up. Every expected timestamp comes from the time
 * helper in the JVM's default time zone, so both sides of each comparison use the same zone.
 */
package ir.cyverio.kanape.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.NumberPicker;
import ir.cyverio.kanape.R;
import ir.cyverio.kanape.manager.CalendarTool;
import ir.cyverio.kanape.utils.UtilsMethod;
import ir.cyverio.kanape.utils.newpersiandatepicker.test.PersianDatePicker;
import ir.cyverio.kanape.utils.newpersiandatepicker.util.PersianCalendar;
import ir.cyverio.kanape.utils.persiancalender.PersianDate;
import ir.cyverio.kanape.utils.persiancalender.PersianDateFormat;
import java.util.Calendar;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Jalali calendar through what the app calls: CalendarTool (push messages), UtilsMethod's date functions
 * (the splash's day-long cache), the birth-date picker.
 */
@RunWith(RobolectricTestRunner.class)
public class JalaliDatesTest {

    /**
     * Takes a 1-based Gregorian month and returns the Jalali date as zero-padded year/month/day.
     * For example, 2024, 3, 20 gives 1403/01/01.
     */
    private static String jalali(int y, int m, int d) {
        CalendarTool tool = new CalendarTool();
        tool.setGregorianDate(y, m, d);
        return tool.getReadableIranianDate();
    }

    /**
     * clear() zeroes milliseconds and unset fields so timestamps compare exactly. Calendar months
     * start at 0, hence m - 1.
     */
    private static long time(int y, int m, int d, int h, int min, int s) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, h, min, s);
        return c.getTimeInMillis();
    }

    @Test
    public void gregorianToJalaliAtYearAndMonthEnds() {
        // The Jalali year starts here, on 20 March 2024.
        assertEquals("1403/01/01", jalali(2024, 3, 20));
        assertEquals("1402/12/29", jalali(2024, 3, 19)); // 1402 is a common year
        // Because 1403 has a 30th Esfand, 20 March 2025 still falls in 1403, and 21 March starts
        // 1404.
        assertEquals("1403/12/30", jalali(2025, 3, 20)); // 1403 is a leap year
        assertEquals("1404/01/01", jalali(2025, 3, 21));
        // 1399 ends on its 30th Esfand, while 1400 ends on the 29th.
        assertEquals("1399/12/30", jalali(2021, 3, 20));
        assertEquals("1400/12/29", jalali(2022, 3, 20));
        assertEquals("1403/06/31", jalali(2024, 9, 21)); // the first six months have 31 days
        assertEquals("1403/07/01", jalali(2024, 9, 22));
        assertEquals("1403/11/30", jalali(2025, 2, 18)); // the next five have 30
        assertEquals("1403/12/01", jalali(2025, 2, 19));
    }

    @Test
    public void jalaliToGregorianAndBack() throws Exception {
        // Parses Jalali "year-month-day hour:minute:second" text into local epoch milliseconds.
        // The last day of a leap year maps to 20 March.
        assertEquals(time(2025, 3, 20, 0, 0, 0), UtilsMethod.INSTANCE.convertPersianDateToTimestamp("1403-12-30 00:00:00"));
        assertEquals(time(2021, 3, 20, 12, 0, 0), UtilsMethod.INSTANCE.convertPersianDateToTimestamp("1399-12-30 12:00:00"));
        assertEquals(time(2025, 3, 21, 0, 0, 0), UtilsMethod.INSTANCE.convertPersianDateToTimestamp("1404-01-01 00:00:00"));
        assertEquals(time(2024, 9, 22, 8, 30, 0), UtilsMethod.INSTANCE.convertPersianDateToTimestamp("1403-07-01 08:30:00"));

        // Takes the same kind of Jalali text and returns a PersianDate. 1391 has a 30th Esfand,
        // which falls on 20 March 2013.
        PersianDate date = UtilsMethod.INSTANCE.convertTimestampToDate("1391-12-30 23:59:59");
        assertEquals(time(2013, 3, 20, 23, 59, 59), date.getTime());
        assertEquals(30, date.getShDay());
        assertEquals(23, date.getHour());
    }

    @Test
    public void formattedDatesReadBackToTheSameSecond() throws Exception {
        // The splash stores "now" as getCurrentTime's text read back; a one-digit day is written unpadded.
        long t = time(2024, 3, 25, 7, 8, 9);
        // As the output shows, the pattern pads month, hours, minutes and seconds but not the day:
        // 25 March 2024 is Farvardin 6, written "6".
        String text = new PersianDateFormat("Y-m-j H:i:s").format(new PersianDate(t));
        assertEquals("1403-01-6 07:08:09", text);
        // The parser accepts the unpadded day and gives back the exact millisecond.
        assertEquals(t, UtilsMethod.INSTANCE.convertPersianDateToTimestamp(text));
        // This function reads Gregorian text instead, so the same digits keep their Gregorian
        // meaning.
        assertEquals(time(2025, 3, 20, 10, 0, 0), UtilsMethod.INSTANCE.convertDateToTimestamp("2025-03-20 10:00:00"));
        // The current timestamp may differ from the system clock by less than 2 seconds.
        assertTrue(Math.abs(UtilsMethod.INSTANCE.getCurrentTimestamp() - System.currentTimeMillis()) < 2000);
        // 1 day 2 h 3 min 4 s, in seconds
        assertEquals(93784, UtilsMethod.INSTANCE.findDifferenceTwoDates(new Date(time(2024, 3, 25, 0, 0, 0)), new Date(time(2024, 3, 26, 2, 3, 4))));
    }

    @Test
    public void birthDatePickerOffersEsfandDaysByYear() {
        // Built on the application context. A minimum year of 1300 puts 1395 and 1396 in the year
        // wheel's range.
        PersianDatePicker picker = new PersianDatePicker(RuntimeEnvironment.getApplication());
        picker.setMinYear(1300);
        NumberPicker days = picker.findViewById(R.id.dayNumberPicker);
        // The day wheel's maximum follows the month and the year's leap status: Esfand has 30 days
        // in 1395 and 1403 and 29 in 1396.
        assertEquals(30, daysOf(picker, days, 1395, 12)); // leap
        assertEquals(29, daysOf(picker, days, 1396, 12));
        assertEquals(30, daysOf(picker, days, 1403, 12)); // leap
        assertEquals(31, daysOf(picker, days, 1403, 6));
        assertEquals(30, daysOf(picker, days, 1403, 7));

        // 1395/12/30 exists only in a leap year, so it must survive display and read-back
        // unchanged.
        PersianCalendar day = new PersianCalendar();
        day.setPersianDate(1395, 12, 30);
        picker.setDisplayPersianDate(day);
        assertEquals("1395/12/30", picker.getDisplayPersianDate().getPersianShortDate());
    }

    /**
     * Day 1 is valid in every month, so setting it never depends on the range being read. The day
     * wheel then reports that month's length.
     */
    private static int daysOf(PersianDatePicker picker, NumberPicker days, int year, int month) {
        PersianCalendar first = new PersianCalendar();
        first.setPersianDate(year, month, 1);
        picker.setDisplayPersianDate(first);
        return days.getMaxValue();
    }
}
