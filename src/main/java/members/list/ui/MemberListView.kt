/*
 * Interface that declares nothing beyond MemberListContract.
 */
package members.list.ui

internal interface MemberListView : MemberListContract
