package members.list.ui

/**
 * Notified when a member is chosen.
 */
internal interface MemberSelectionListener {
    fun onMemberSelected(member: MemberEvent)
}
