/*
 * Source of member data looked up by identifier, failing with MemberException.
 */
package app.member.deactivation

import net.jalvivia.android.member.core.MemberException

interface MemberRepository {
    /**
     * @exception MemberException
     */
    @Throws(MemberException::class)
    fun fetch(aboId: String) : MemberData
}
