package inbox

internal interface InboxInvitationsListPresenter {
    /**
     * Show the list to the user
     *
     * @param listEntity the list entity to display
     */
    fun showList(listEntity: InboxInvitationsListEntity)

    /**
     * In case of empty list show an appropriate message for
     * authenticated and anonymous users
     *
     * @param isAnonymous true if the user is anonymous
     */
    fun showEmptyState(isAnonymous: Boolean)


    /**
     * In case of error, show it to the user
     *
     * @param error the exception to display
     */
    fun onError(error: Throwable)

}
