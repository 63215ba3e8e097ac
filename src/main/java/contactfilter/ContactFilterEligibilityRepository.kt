/*
 * Answers whether the user is eligible under a named mode, and may throw an eligibility exception
 * instead.
 */
package contactfilter

import net.jalvivia.android.inbox.contact.filter.access.core.ContactFilterEligibilityException

interface ContactFilterEligibilityRepository {

    @Throws(ContactFilterEligibilityException::class)
    fun isEligible(mode: String): Boolean
}
