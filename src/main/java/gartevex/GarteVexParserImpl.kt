package gartevex

import app.reflist.ReferentialItemBuilder
import gartevex.entity.GarteVexEntity
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.referentiallists.JsonReferentialLists

class GarteVexParserImpl(
    private val referentialListHelper: ReferentialItemBuilder
) : GarteVexParser {

    /**
     * The member's search criteria, labelled with the search list of the member's gender. Criteria
     * without an answer are kept only when showEmptyTitle is set.
     */
    override fun parse(member: Member, referentialLists: JsonReferentialLists, showEmptyTitle: Boolean): GarteVexEntity {
        val section = member.gender?.let { referentialLists.other[it] } ?: referentialLists.me
        val items = member.search
            ?.let { referentialListHelper.buildItemsForSearch(it, section.search) }
            .orEmpty()
            .filter { showEmptyTitle || it.answers.isNotEmpty() }
        return GarteVexEntity(items)
    }
}
