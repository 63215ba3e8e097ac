package app.resources6

import net.jalvivia.android.member.store.MemberMeStoreException

/**
 * Store for the member's announce text.
 */
interface AnnounceStore {
    /**
     * Null when no announce is held locally.
     */
    fun getAnnounce(): String?

    @Throws(MemberMeStoreException::class)
    fun setAnnounce(announce: String)
}
