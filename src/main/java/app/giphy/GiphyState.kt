package app.giphy

import app.giphy.model.GiphyItem

internal sealed class GiphyState {
    object Initial : GiphyState()
    object Loading : GiphyState()
    data class GiphyList(val giphyList: List<GiphyItem>) : GiphyState()
    object Failure : GiphyState()
}
