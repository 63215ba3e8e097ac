package vb0

import contactfilter.domain.ContactFilterSpec
import net.jalvivia.android.contact.filter.home.get.core.GetContactFilterException

/**
 * Reads the member's contact filters.
 */
interface GetContactFilterRepository {
    @Throws(GetContactFilterException::class)
    fun getFilters(): ContactFilterSpec
}
