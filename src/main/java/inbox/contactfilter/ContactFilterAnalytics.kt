/*
 * Analytics strings: the fragment sends the contact filter name as category and each promo inbox
 * name as action.
 */
package inbox.contactfilter

object ContactFilterAnalytics {
    object PromoInboxEvents {
        const val displayEvent = "promo_inbox_display"
        const val openTapEvent = "openpromo_inbox_tap"
        const val closeTapEvent = "closepromo_inbox_tap"
    }

    object ContactFilterEvents {
        const val contactFilterEvent = "contact_filter"
    }
}
