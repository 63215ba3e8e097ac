package gartevex

import gartevex.entity.GarteVexEntity
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.referentiallists.JsonReferentialLists

/**
 * Reads a member's deal breakers (what the member is looking for) with the labels of the
 * referential lists.
 */
interface GarteVexParser {
    fun parse(member: Member, referentialLists: JsonReferentialLists, showEmptyTitle: Boolean): GarteVexEntity
}
