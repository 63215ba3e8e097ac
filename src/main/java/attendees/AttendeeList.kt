/*
 * Holds one page of attendees and the next page's nullable URL.
 */
package attendees

import app.ui.screen.Attendee

data class AttendeeList(
    val attendees: List<Attendee>,
    val nextUrl: String?
)
