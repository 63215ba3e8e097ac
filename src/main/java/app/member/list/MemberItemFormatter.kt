package app.member.list

import member.model.SimpleMember

/**
 * The flag picks which name form is shown for the member.
 */
interface MemberItemFormatter {
    fun formatItem(member: SimpleMember, useAlternateName: Boolean): SimpleMemberViewData
}
