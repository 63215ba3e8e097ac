/*
 * Turns attendee results from AttendeesCallback into an AttendeeListState and pushes it to the
 * view lambda. On success, each Attendee becomes a SimpleMemberViewData with a subtitle, a
 * gendered placeholder avatar and status flags. The list title is chosen from the first attendee.
 * On failure the Empty state is emitted. Resources supplies every string shown.
 */
package zalviza.attendeelist2

import android.content.res.Resources
import app.member.list.SimpleMemberViewData
import app.ui.screen.Attendee
import attendees.AttendeesCallback
import members.list.ui.MemberAccountState
import zalviza.attendeelist.R

class AttendeeListPresenterImpl(
    private val resources: Resources,
    private val view: (state: AttendeeListState) -> Unit
) : AttendeesCallback {

    /**
     * An empty list still yields Success with a null title, not Empty.
     */
    override fun onSuccess(attendees: List<Attendee>) {
        view(
            AttendeeListState.Success(
                attendees = attendees.map(this@AttendeeListPresenterImpl::toAttendeeItem),
                title = attendees
                    .firstOrNull()
                    ?.let {
                        // Only the first attendee's gender picks the title for the whole list.
                        if (it.isMale)
                            resources.getString(R.string.attendee_male_title)
                        else
                            resources.getString(R.string.attendee_female_title)
                    }
            )
        )
    }

    override fun onFailure() {
        view(AttendeeListState.Empty)
    }

    private fun getAttendeeSubtitle(attendee: Attendee): String {
        return when (attendee.status) {
            Attendee.Status.ACTIVE -> {
                // An active attendee missing either value gets an empty subtitle; for example, age
                // 30 with a null city gives "".
                if (attendee.age != null && attendee.city != null) {
                    // The format arguments go in order: age first, then city.
                    resources.getString(R.string.attendee_info).format(attendee.age, attendee.city)
                } else {
                    ""
                }
            }
            else -> {
                // Every non-active status shows this same text.
                resources.getString(R.string.attendee_unavailable)
            }
        }
    }

    private fun getAvatarResId(attendee: Attendee) =
        if (attendee.isMale)
            R.drawable.avatar_male
        else
            R.drawable.avatar_female

    /**
     * The when has no else branch, so a new Status value fails to compile until it is mapped here;
     * DISABLED, SUSPENDED and INVALID all collapse to SUSPENDED.
     */
    private fun from(status: Attendee.Status): MemberAccountState =
        when (status) {
            Attendee.Status.ACTIVE -> MemberAccountState.VALID
            Attendee.Status.DISABLED,
            Attendee.Status.SUSPENDED,
            Attendee.Status.INVALID ->
                MemberAccountState.SUSPENDED
            Attendee.Status.IS_BLOCKED -> MemberAccountState.BLOCKED
        }

    /**
     * The arguments are positional. Blocked, invalid and suspended are the only true-able flags,
     * so a DISABLED attendee sets none of them and differs only through from().
     */
    private fun toAttendeeItem(attendee: Attendee) =
        SimpleMemberViewData(
            attendee.id.toString(),
            attendee.nickname ?: "",
            getAttendeeSubtitle(attendee),
            R.style.attendee_info_style,
            attendee.picture,
            getAvatarResId(attendee),
            false,
            false,
            false,
            false,
            false,
            attendee.status == Attendee.Status.IS_BLOCKED,
            false,
            attendee.status == Attendee.Status.INVALID,
            attendee.status == Attendee.Status.SUSPENDED,
            null,
            from(attendee.status),
            false
        )
}
