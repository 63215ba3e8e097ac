/*
 * Looks up the promo for an aboId; null means there is none, and failures throw
 * ContactFilterPromoException.
 */
package app.inbox.promo

import net.jalvivia.android.inbox.contact.filter.promo.repository.ContactFilterPromoException

interface PromoRepository {
    @Throws(ContactFilterPromoException::class)
    fun findPromo(aboId: String): ContactFilterPromo?
}
