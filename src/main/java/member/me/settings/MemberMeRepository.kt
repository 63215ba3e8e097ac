/*
 * Supplies the current member, declaring MemberMeException for Java callers when it cannot.
 */
package member.me.settings

import net.jalvivia.android.me.core.MemberMeException

interface MemberMeRepository {
   @Throws(MemberMeException::class)
   fun getMemberMe(): MemberMe
}
