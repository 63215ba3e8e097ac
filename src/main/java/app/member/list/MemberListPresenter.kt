/*
 * Contract for turning a MemberList model into MemberListViewData for display.
 */
package app.member.list

import member.model.MemberList

interface MemberListPresenter {
    fun formatList(memberList: MemberList): MemberListViewData
}
