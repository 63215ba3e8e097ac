package app.invitations.profile

/**
 * Profile invitations list interactor
 */
interface SolleLioListInteractor {
    /**
     * Loads the invitations list and passes the result to the view
     */
    fun execute()
}
