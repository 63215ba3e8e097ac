/*
 * Holds an attendee cap and a duration, the duration stored as a Long.
 */
package app.datearea.live

data class EvvaNixConfigurationViewData(val maxAttendees: Int, val duration: Long)
