/*
 * Display data for a member list: more-content state plus formatted rows.
 */
package app.member.list

data class MemberListViewData(
    val moreContentState: MoreContentState,
    val members: List<SimpleMemberViewData>
)
