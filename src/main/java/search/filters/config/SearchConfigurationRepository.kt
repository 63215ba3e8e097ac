/*
 * Supplies the search configuration; the loader catches the declared exception and reports it.
 */
package search.filters.config

import net.jalvivia.android.search.filters.config.core.SearchConfigurationException

interface SearchConfigurationRepository {

    @Throws(SearchConfigurationException::class)
    fun loadConfiguration(): SearchConfiguration

}
