/*
 * Holds one selectable day: its name, display date, selected date, timestamp, and a selection flag
 * that defaults to false.
 */
package ir.cyverio.kanape.models

data class DaysModel(
    var dayName: String?=null,
    var displayDate: String?=null,
    var selectedDate: String?=null,
    var timeStamp: Long?=null,
    var selected: Boolean? = false
)
