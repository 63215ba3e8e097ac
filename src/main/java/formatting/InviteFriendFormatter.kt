package formatting

import app.zalviza.registration.EventRegistrationViewData
import app.zalviza.registration.InviteFriendsViewData
import app.zalviza.registration.Invitee
import gender.Gender

/**
 * Builds the invite-friends block of an event registration for the member's gender.
 */
interface InviteFriendFormatter {
    fun format(
        event: EventRegistrationViewData,
        inviteeList: List<Invitee>,
        gender: Gender
    ): InviteFriendsViewData
}
