/*
 * Deprecated interface that adds no members to MemberListContract.
 */
package members.list.ui

@Deprecated("Should use interaction factory")
internal interface LegacyMemberListView : MemberListContract
