package elsadex

interface ElsaDexTracker {

    /**
     * Sends a named event with where it came from; the other methods take fixed events.
     */
    fun trackEvent(event: String, origin: String)

    fun trackImpression()

    fun trackTap(origin: String)

    fun trackClose(origin: String)

    fun trackCtaDisplay()

    fun trackCtaTap()

    fun trackCtaEmpty()

}
