package inbox.giphy.state

import app.giphy.model.GiphyItem

/**
 * Progress while the GIF loads (the placeholder), Loaded with the GIF, Error when it failed.
 */
sealed class GiphyViewState {
    object Progress : GiphyViewState()
    data class Loaded(@JvmField val giphy: GiphyItem) : GiphyViewState()
    object Error : GiphyViewState()
}
