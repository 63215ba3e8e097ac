package inbox.interactor

/**
 * Loads one GIF by its Giphy id; the outcome goes to the view state, not to the caller.
 */
interface InvitationInteractor {
    fun getGiphyById(giphyId: String?)
}
