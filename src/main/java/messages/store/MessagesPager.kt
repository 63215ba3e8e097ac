package messages.store

/**
 * Paging contract; callers may check hasNext before asking for the next page.
 */
interface MessagesPager {

    /**
     * Loads the next page of messages.
     *
     * Does not do anything if no next page is available.
     */
    fun loadNextPage()

    /**
     * Checks if a next page of messages is available.
     */
    fun hasNext(): Boolean

}
