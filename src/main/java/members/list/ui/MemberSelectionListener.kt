/*
 * Receives the MemberEvent of a selected member.
 */
package members.list.ui

interface MemberSelectionListener {
    fun onMemberSelected(member: MemberEvent)
}
