/*
 * Loads the promo for an aboId and routes the result to a single PromoView call. PASS goes to
 * showPassPromo, OPTION_ZEN to showGalvoRio, no promo to hidePromo, and a
 * ContactFilterPromoException to showError.
 */
package app.inbox.promo

import net.jalvivia.android.inbox.contact.filter.promo.repository.ContactFilterPromoException

class ContactFilterPromoLoader(
    private val repository: PromoRepository,
    private val presenter: PromoView,
) : PromoLoader {

    override fun load(aboId: String) {
        try {
            val contactFilterPromo = repository.findPromo(aboId)
            if (contactFilterPromo != null) {
                when (contactFilterPromo.promoType) {
                    PromoType.PASS -> presenter.showPassPromo(contactFilterPromo.isMale, contactFilterPromo.avatarUrl)
                    PromoType.OPTION_ZEN -> presenter.showGalvoRio(contactFilterPromo.isMale, contactFilterPromo.avatarUrl)
                }
            } else {
                presenter.hidePromo()
            }
        } catch (e: ContactFilterPromoException) {
            presenter.showError(e)
        }
    }
}
