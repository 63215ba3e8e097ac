/*
 * Fixed analytics names for the save-search screen, its popup taps and call-to-action taps,
 * visible only within the module.
 */
package search.save

internal object SearchAnalyticsEvents {
    const val screenName = "Search_SaveSearch"

    object SaveSearchPopupEvents {
        const val popup = "SaveSearch_Popup"
        const val saveTap = "Save_Tap"
        const val closeTap = "Close_Tap"
    }

    object CtaEvents {
        const val tap = "Tap"
        const val closeCta = "Close_Cta"
        const val optOut = "Optout"
        const val optIn = "Optin"
    }
}
