/*
 * Pairs a keyed item read with a search-criteria write, which can fail with
 * MemberMeStoreException.
 */
package app.resources6

import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableProfileItem
import net.jalvivia.android.member.store.MemberMeStoreException

interface ProfileItemAccess {
    fun getProfileItem(key: String): JsonMutableProfileItem?

    @Throws(MemberMeStoreException::class)
    fun putSearchCriteria(key: String, profileItem: JsonMutableProfileItem)
}
