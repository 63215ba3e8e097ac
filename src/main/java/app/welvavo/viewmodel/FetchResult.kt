/*
 * Outcome of a fetch: either nothing, or success carrying a URL.
 */
package app.welvavo.viewmodel

sealed class FetchResult {


    object Empty : FetchResult()
    data class Success(val url: String) : FetchResult()
}
