/*
 * Two states the attendee list can render: Empty after a failure, or Success with mapped items and
 * an optional title.
 */
package zalviza.attendeelist2

import app.member.list.SimpleMemberViewData

sealed class AttendeeListState {
    object Empty : AttendeeListState()

    data class Success(
        val attendees: List<SimpleMemberViewData>,
        val title: String?
    ) : AttendeeListState()
}
