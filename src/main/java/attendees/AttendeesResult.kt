/*
 * Holds either the loaded attendee list or the throwable behind a failure.
 */
package attendees

import app.ui.screen.Attendee

@Suppress("UndocumentedPublicClass")
sealed class AttendeesResult {
    data class Failure(val t: Throwable): AttendeesResult()
    data class Success(val attendees: List<Attendee>): AttendeesResult()
}
