package net.jalvivia.android.inbox.contact.filter.promo.repository

/**
 * Takes the message first, like UpgradeGalbeZaException.
 */
class ContactFilterPromoException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
