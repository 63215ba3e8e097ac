/*
 * Declares the member interaction calls: reading counters, fetching interaction lists by list type
 * and direction or by a member URL, reading mutual matches, adding or removing exclusions, and
 * posting interactions. Every method returns a Response2 and is declared to throw XlException, so
 * Java callers must handle it. The companion object holds the path strings and query names that an
 * implementation can share.
 */
package net.jalvivia.android.api.xl.services

import api.response.Response2
import interactions.InteractionDirection
import interactions.MemberListType
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.interactions.Counters
import net.jalvivia.android.api.xl.models.apixl.interactions.Interactions
import net.jalvivia.android.api.xl.models.apixl.interactions.JsonBelleVo
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture

interface InteractionsService {

    @Throws(XlException::class)
    fun getCounters2(isActiveUser: Boolean): Response2<Counters>

    @Throws(XlException::class)
    fun getInteractions2(list: MemberListType, direction: InteractionDirection, options: Map<String, String>? = null): Response2<Interactions>

    @Throws(XlException::class)
    fun getInteractionsFor(list: MemberListType, direction: InteractionDirection): Response2<Interactions>

    @Throws(XlException::class)
    fun getInteractionsByMember(url: String): Response2<Interactions>

    @Throws(XlException::class)
    fun getInteractionsList(list: MemberListType, direction: InteractionDirection): Response2<Interactions>

    @Throws(XlException::class)
    fun getMutualMatches(): Response2<JsonBelleVo>

    /**
     * The exclusion methods take only a member id and return Response2<Void>, so the outcome is
     * read from the status code, not from a body.
     */
    @Throws(XlException::class)
    fun putInteractionExclusions(memberId: String): Response2<Void>

    @Throws(XlException::class)
    fun deleteInteractionExclusions(memberId: String): Response2<Void>
    @Throws(XlException::class)
    fun putInteractionExclusionsAndConsumeQuota(memberId: String): Response2<Void>
    @Throws(XlException::class)
    fun postInteractions(interactions: Interactions): Response2<Void>

    companion object {
        const val PATH_INTERACTIONS = "/interactions"

        const val PATH_COUNTERS = "/interactions/counters"

        const val INCLUDE = "include"

        const val INCLUDE_MEMBERS_INTERACTIONS = "members,interactions"

        // Both paths, like PATH_COUNTERS, begin with PATH_INTERACTIONS.
        const val PATH_BLACKLIST = "/interactions/exclusions/blacklist"
        const val PATH_MUTUALS = "/interactions/favorites/mutuals"
        const val FILTERED = "filtered"

        // Unlike the other members this is a val, not a const, because it is built at class
        // initialization from Picture.mediumXnFormats.
        val profileInclude = "profile,thread(status),pictures(${Picture.mediumXnFormats}),online"
    }

}
