/*
 * Fetches one event's attendees as a success-or-failure result value.
 */
package attendees

interface AttendeesRepository {
    fun fetchAttendees(eventId: String): AttendeesResult
}
