/*
 * Turns a MemberList into view data: one SimpleMemberFormatter, built once from the constructor
 * arguments, formats each member, and the list's flags choose the more-content state.
 */
package app.member.list

import android.content.res.Resources
import member.model.MemberList

class MemberListFormatter(
    resources: Resources,
    timeFormatter: TimeElapsedFormatter? = null,
    keepNormalImage: Boolean = false
) : MemberListPresenter {

    private val itemFormatter = SimpleMemberFormatter(resources, timeFormatter, keepNormalImage)

    override fun formatList(memberList: MemberList): MemberListViewData {
        // listComplete is checked first, so a complete list gives NONE even if hasFailed;
        // incomplete and failed gives FAILED.
        val state = if (memberList.listComplete) {
            MoreContentState.NONE
        } else if (memberList.hasFailed) {
            MoreContentState.FAILED
        } else {
            MoreContentState.LOADING
        }
        return MemberListViewData(
            moreContentState = state,
            members = memberList.members.map { itemFormatter.formatItem(it, memberList.shouldUserPay) }
        )
    }
}
