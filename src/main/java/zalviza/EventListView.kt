package zalviza

interface EventListView {
    fun showError(error: Throwable)
    fun showLoading()
    /**
     * Receives the loaded lists together with the member's subscription state and country.
     */
    fun showEventList(
        eventList: EventList,
        isSubscriber: Boolean,
        country: String
    )
}
