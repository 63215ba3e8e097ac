/*
 * Supplies the current search result directly as one MemberList.
 */
package search.list.core

import member.model.MemberList

interface SearchRepository {

    fun getSearchResult(): MemberList
}
