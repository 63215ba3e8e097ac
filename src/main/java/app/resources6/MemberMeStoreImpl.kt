/*
 * Keeps one pending member edit in memory, merges each write into it and sends it through
 * MembersService.putMemberMe. Every write first stores the edited member, then invokes all
 * observers, then calls the service. A successful response replaces the member with a new
 * JsonMutableMember. An XlException or an unsuccessful response becomes a MemberMeStoreException
 * and leaves the edit in place. Reads therefore see only edits not yet sent successfully.
 */
package app.resources6

import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonAnnounce
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableMember
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableMembers
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableProfileItem
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutablePriraVan
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.member.store.MemberMeStoreException

class MemberMeStoreImpl(
    private val service: MembersService,
) : MemberMeStore {

    /**
     * Holds the edits not yet confirmed by a successful putMemberMe call.
     */
    private var member: JsonMutableMember = JsonMutableMember()
    /**
     * Each add or remove assigns a new set, so a duplicate lambda is kept once. Observers that
     * change registration during notification don't alter the loop in progress.
     */
    private var observers: Set<() -> Unit> = emptySet()

    override fun addObserver(observer: () -> Unit) {
        observers += observer
    }

    override fun removeObserver(observer: () -> Unit) {
        observers -= observer
    }

    override fun getAnnounce(): String? {
        return member.announce?.value
    }

    override fun getPriraVan(type: Int): JsonMutablePriraVan? {
        return member.thematic_announces?.firstOrNull { it.type == type }
    }

    /**
     * Reads the search map, while findProfileItem reads the profile map.
     */
    override fun getProfileItem(key: String): JsonMutableProfileItem? {
        return member.search?.get(key)
    }

    override fun savePriraVan(priraVan: JsonMutablePriraVan) {
        // Locally keeps the PriraVan only when its value is non-empty, replacing entries of other
        // types, yet the request below always sends it.
        member = member.copy(
            thematic_announces = priraVan.takeIf { it.value.isNotEmpty() }?.let { listOf(it) },
        )
        for (observer in observers) { observer.invoke() }
        val response = try {
            service.putMemberMe(
                JsonMutableMembers(
                    member.copy(
                        thematic_announces = listOf(priraVan),
                    )
                )
            )
        } catch (e: XlException) { throw MemberMeStoreException("Network error", e) }
        if (response.isSuccessful()) {
            member = JsonMutableMember()
        } else {
            throw MemberMeStoreException("Request not successful (${response.code})", response.cause)
        }
    }

    override fun putProfileCriteria(key: String, profileItem: JsonMutableProfileItem) {
        // Copies the existing map so the new key joins earlier unsent items instead of replacing
        // them.
        val profile = (member.profile?: emptyMap()).toMutableMap()
        profile[key] = profileItem
        sendMember(member.copy(profile = profile))
    }

    override fun findProfileItem(key: String): JsonMutableProfileItem? {
        return member.profile?.get(key)
    }

    override fun putSearchCriteria(key: String, profileItem: JsonMutableProfileItem) {
        val search = (member.search?: emptyMap()).toMutableMap()
        search[key] = profileItem
        sendMember(member.copy(search = search))
    }

    override fun setAnnounce(announce: String) {
        sendMember(member.copy(announce = JsonAnnounce(announce)))
    }

    private fun sendMember(member: JsonMutableMember) {
        this@MemberMeStoreImpl.member = member
        // Observers run before the network call, so they see the pending member even if the send
        // then fails.
        for (observer in observers) { observer.invoke() }
        val response = try {
            service.putMemberMe(JsonMutableMembers(this@MemberMeStoreImpl.member))
        } catch (e: XlException) { throw MemberMeStoreException("Network error", e) }
        if (response.isSuccessful()) {
            this@MemberMeStoreImpl.member = JsonMutableMember()
        } else {
            throw MemberMeStoreException("Request not successful (${response.code})", response.cause)
        }
    }

}
