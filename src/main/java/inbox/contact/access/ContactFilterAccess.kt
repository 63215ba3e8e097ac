/*
 * Asks the contact filter API whether the contact filter is active. A 402 reply becomes
 * PaymentRequiredException, and a missing answer or an XlException becomes
 * GetContactFilterException.
 */
package inbox.contact.access

import api.endpoints.ContactFilterApi
import contactfilter.ContactFilterRepository
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.contactfilters.JsonContactFilters
import net.jalvivia.android.inbox.contact.filter.access.core.GetContactFilterException
import net.jalvivia.android.inbox.contact.filter.access.core.PaymentRequiredException

class ContactFilterAccess(
    private val contactFilterService : ContactFilterApi
) : ContactFilterRepository {

    override fun isContactFilterActive(): Boolean =
        try {
            val status = contactFilterService.getContactFilters()
            // 402: Payment Required
            if (status.code == 402) {
                throw PaymentRequiredException()
            }
            val body: JsonContactFilters? = status.body
            // A null body, null filter or null status all reach the elvis and throw, so a false
            // result comes only from a status the service sent.
            body?.let { contactFilters ->
                contactFilters.contactFilter?.status
            } ?: throw GetContactFilterException()
        }
        catch (e: XlException) {
            throw GetContactFilterException(cause = e)
        }
}
