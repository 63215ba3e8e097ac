/*
 * Holds an optional attendee image URL and an integer placeholder value.
 */
package app.datearea.live

data class DateAreaAttendeeViewData(val url: String?, val placeholder: Int)
