/*
 * Contract for reducing a full API member record to a SimpleMember.
 */
package search.member

import net.jalvivia.android.api.xl.models.apixl.members.Member

interface SimpleMemberParser {

    fun parse(member: Member): SimpleMember

}
