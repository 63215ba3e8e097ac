/*
 * Receives the loaded attendees on success, or a bare failure notice.
 */
package attendees

import app.ui.screen.Attendee

interface AttendeesCallback {
    fun onSuccess(attendees: List<Attendee>)
    fun onFailure()
}
