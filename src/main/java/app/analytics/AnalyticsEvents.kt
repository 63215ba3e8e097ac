/*
 * String constants for analytics events, namely action names, a label and screen names, grouped in
 * nested objects so callers write AnalyticsEvents.AnalyticsScreens.age and so on. All values are
 * compile-time constants.
 */
package app.analytics

object AnalyticsEvents {

    object AnalyticsActions {
        const val display = "Display"
        const val clickBack = "Click_back"
        const val clickCtaPromo = "Click_CTA_Promo"
        const val switchOnFilter = "Switch_on_filter"
        const val switchOffFilter = "Switch_off_filter"
    }

    object ZenLabels {
        const val zen = "Zen"
    }

    object AnalyticsScreens {
        const val promoInboxPage = "page_promo_inbox"
        const val contactFilterInboxPage = "setting_contact_filter_inbox"
        const val seriousRelation = "Serious_relation"
        const val age = "Age"
        const val country = "Country"
        const val picture = "Picture"
    }
}
