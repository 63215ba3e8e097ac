/*
 * Loads a user's Contact Filter access for the given eligibility mode, failing with
 * ContactFilterAccessException.
 */
package contactfilter7

import net.jalvivia.android.contact.filter.access.repository.ContactFilterAccessException

interface ContactFilterAccessRepository {

    @Throws(ContactFilterAccessException::class)
    fun getAccess(eligibility: ContactFilterEligibility): ContactFilterAccess
}
