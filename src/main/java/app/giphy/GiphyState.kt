/*
 * Lists the states of the giphy screen: initial, loading, a list of items, failure or empty.
 */
package app.giphy

import app.giphy.model.GiphyItem

sealed class GiphyState {
    object Initial : GiphyState()
    object Loading : GiphyState()
    data class GiphyList(val giphyList: List<GiphyItem>) : GiphyState()
    object Failure : GiphyState()
    object Empty : GiphyState()
}
