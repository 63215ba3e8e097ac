/*
 * Reports whether the contact filter is active. Failure surfaces as a fetch exception or a
 * payment-required exception, and the interactor reads the latter as having no right.
 */
package contactfilter

import net.jalvivia.android.inbox.contact.filter.access.core.GetContactFilterException
import net.jalvivia.android.inbox.contact.filter.access.core.PaymentRequiredException

interface ContactFilterRepository {

    @Throws(GetContactFilterException::class, PaymentRequiredException::class)
    fun isContactFilterActive(): Boolean
}
