/*
 * Marker interface that adds no members to MemberListContract.
 */
package members.list.ui

internal interface MemberListBaseContract : MemberListContract
