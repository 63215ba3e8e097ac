/*
 * load returns nothing, so callers get results by another route.
 */
package search.filters.config

interface SearchConfigurationLoader {

    fun load()

}
