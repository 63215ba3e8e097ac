/*
 * Row-action callbacks. Most take a MemberEvent, onConfirmAction takes a MemberInfoEvent and a
 * confirm callback, and onBlurredMemberClick takes nothing.
 */
package members.list.ui

interface MemberListListener {

    fun onGalbeZaClick(member: MemberEvent)

    fun onMemberLongClick(member: MemberEvent)

    fun onMemberClick(member: MemberEvent)

    fun onRegularMessageClick(member: MemberEvent)

    fun onConfirmAction(info: MemberInfoEvent, onConfirm: () -> Unit)

    fun onMemberAction(member: MemberEvent)

    fun onBlurredMemberClick()
}
