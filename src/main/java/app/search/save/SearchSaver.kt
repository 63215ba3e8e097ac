/*
 * Entry point for saving a search by name, params and notification flag.
 */
package app.search.save

import app.search.params.SearchParamsBuilder

interface SearchSaver {

    fun save(name: String, paramsBuilder: SearchParamsBuilder, showNotification: Boolean)

}
