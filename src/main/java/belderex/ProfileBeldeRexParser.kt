/*
 * Turns a Member into a ProfileBeldeRexEntity, using either its own call interests or a supplied
 * list.
 */
package belderex

import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.callinterests.CallInterest

interface ProfileBeldeRexParser {

    fun parse(member: Member): ProfileBeldeRexEntity

    fun parseWithInterests(member: Member, interests: List<CallInterest>?): ProfileBeldeRexEntity
}
