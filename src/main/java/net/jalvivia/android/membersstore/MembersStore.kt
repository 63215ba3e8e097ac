/*
 * Sets the contract for category member stores, with shared defaults of a 10-minute refresh and 25
 * members per page. The two fetch methods declare MembersStoreException.
 */
package net.jalvivia.android.membersstore

import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.apixl.members.ResultMembers
import discovery.DiscoverCategory

interface MembersStore {
    companion object {
        const val REFRESH_MINUTES: Int = 10
        const val MAX_MEMBERS: Int = 25
    }
    @Throws(MembersStoreException::class)
    fun getMembersByCategory(category: DiscoverCategory, aboId: String? = null): ResultMembers
    @Throws(MembersStoreException::class)
    fun getMember(aboId: String): Member
    fun clear()
    fun invalidate(category: DiscoverCategory)

    /**
     * Wraps the cause: CategoryMembersStore passes the XlException here with no message.
     */
    class MembersStoreException(
        cause: Throwable? = null,
        message: String? = null
    ): Throwable(message, cause)
}
