package app.member.list

import member.model.SimpleMember

/**
 * The flag asks for the member's blurred image and placeholder.
 */
interface MemberItemFormatter {
    fun formatItem(member: SimpleMember, alternate: Boolean): SimpleMemberViewData
}
