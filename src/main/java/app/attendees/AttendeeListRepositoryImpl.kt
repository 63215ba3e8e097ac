/*
 * Loads an event's attendees from a PageMemberSource and returns them as an AttendeesResult,
 * mapping each member through fromMember.
 */
package app.attendees

import app.ui.screen.fromMember
import attendeelist.PageMemberSource
import attendees.AttendeesRepository
import attendees.AttendeesResult

class AttendeeListRepositoryImpl(
    val store: PageMemberSource
) : AttendeesRepository {
    override fun fetchAttendees(eventId: String): AttendeesResult {
        val response = store.get(eventId)
        // Members take priority over cause; if both are null, the result is an empty Success.
        val members = response.members ?: response.cause?.let {
            return AttendeesResult.Failure(it)
        } ?: emptyList()
        return AttendeesResult.Success(
            members.map { it.fromMember() }
        )
    }
}
