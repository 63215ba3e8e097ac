/*
 * Receives the loader's outcome: either an error or the configuration with three flags.
 */
package search.filters.config

interface SearchConfigurationPresenter {

    fun onError(error: Throwable)

    fun onConfigurationLoaded(
        configuration: SearchConfiguration,
        hasAdvancedCriteriaRight: Boolean,
        hasSearchListViewRight: Boolean,
        showActiveFilters: Boolean
    )

}
