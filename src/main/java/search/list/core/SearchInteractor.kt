/*
 * Declares the single refresh entry point that reloads and presents search results.
 */
package search.list.core

interface SearchInteractor {

    fun refresh()
}
