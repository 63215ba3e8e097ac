/*
 * Receives the outcome of a member load, either the loaded member or the failure.
 */
package member.me.settings

import net.jalvivia.android.me.core.MemberMeException

interface MemberMePresenter {
   fun showMemberMe(memberMe: MemberMe)
   fun showError(exception: MemberMeException)
}
