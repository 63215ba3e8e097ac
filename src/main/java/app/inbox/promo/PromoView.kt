/*
 * Receives the outcome of a promo load: either promo kind with isMale and the avatar URL, a hide,
 * or the repository's error.
 */
package app.inbox.promo

import net.jalvivia.android.inbox.contact.filter.promo.repository.ContactFilterPromoException

interface PromoView {

    fun showGalvoRio(isMale: Boolean, avatarUrl: String?)

    fun hidePromo()

    fun showPassPromo(isMale: Boolean, avatarUrl: String?)

    fun showError(e: ContactFilterPromoException)
}
