/*
 * Constant event and screen names for the filters screen analytics, grouped by kind in nested
 * objects.
 */
package search.filters

object SearchFiltersAnalytics {

    object EventNames {
        const val filtersDisplayEvent = "FiltersScreen_Display"
        const val validateCtaEvent = "FiltersScreenValidateCTA_Tap"
        const val resetCtaEvent = "FiltersScreenResetCTA_Tap"
        const val passCtaEvent = "FiltersScreenPassCTA_Tap"
    }

    object ScreenNames {
        const val filtersScreenName = "Filters"
    }
}
