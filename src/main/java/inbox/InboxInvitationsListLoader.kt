package inbox

/**
 * Results go to a presenter rather than being returned.
 */
interface InboxInvitationsListLoader {

    /**
     * the method that interact with the repo
     */
    fun load()

}
