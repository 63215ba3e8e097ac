/*
 * Holds the fixed strings that inbox promo tracking reports: DisplayLabels as actions,
 * SourceLabels as categories and PromoLabels as labels.
 */
package inbox2

/**
 * The values are const, so they are inlined where used, and changing one changes the reported
 * analytics string itself.
 */
internal object InboxLabels {
    object DisplayLabels {
        const val DISPLAY = "Display"
        const val CLICK = "Click"
        const val SO_DISPLAY = "SO_Display"
        const val SO_CLICKED = "SO_Clicked"
        const val DISPLAY_INBOX = "Display_Inbox"
        const val CLICK_INBOX = "Click_Inbox"
        const val BANNER_DISPLAY = "banner_inbox_display"
        const val BANNER_TAP = "banner_inbox_tap"
    }

    object SourceLabels {
        const val SO_INBOX = "SO_Inbox"
        const val OPTION_INBOX = "Option_Inbox"
        const val PROMO = "Promo"
        const val CONTACT_FILTER = "contact_filter"
    }

    object PromoLabels {
        const val PREMIUM = "Premium"
        const val SO_INBOX_CLICKED = "SO inbox clicked"
        const val SO_INBOX_DISPLAY = "SO inbox display"
        const val ZEN = "Zen"
        const val PROMO_PASS_B = "Promo_pass_B_contextualized"
    }
}
