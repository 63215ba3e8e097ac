package search.list.presentation

import app.member.list.SimpleMemberViewData

/** A row of the search result list. */
sealed class SearchItem {

    data class MemberItem(val member: SimpleMemberViewData) : SearchItem()
}
