package inbox

/**
 * Results go to a presenter rather than being returned.
 */
internal interface InboxInvitationsListLoader {

    /**
     * the method that interact with the repo
     */
    fun load()

}
