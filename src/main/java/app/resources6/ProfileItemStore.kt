/*
 * Pairs a profile-criteria write, which may throw MemberMeStoreException, with a nullable lookup
 * by the same key.
 */
package app.resources6

import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableProfileItem
import net.jalvivia.android.member.store.MemberMeStoreException

/**
 * Store for member profile items, by key.
 */
interface ProfileItemStore {
    @Throws(MemberMeStoreException::class)
    fun putProfileCriteria(key: String, profileItem: JsonMutableProfileItem)

    fun findProfileItem(key: String): JsonMutableProfileItem?
}
