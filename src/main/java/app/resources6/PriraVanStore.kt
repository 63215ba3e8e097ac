package app.resources6

import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutablePriraVan
import net.jalvivia.android.member.store.MemberMeStoreException

/**
 * Store for thematic announcements, looked up by type.
 */
interface PriraVanStore {
    /**
     * Returns the first announce whose type matches, or null if none does.
     */
    fun getPriraVan(type: Int): JsonMutablePriraVan?

    @Throws(MemberMeStoreException::class)
    fun savePriraVan(announce: JsonMutablePriraVan)
}
