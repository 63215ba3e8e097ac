package app.counters.ui

/**
 * The counters are kept as nullable strings, already formatted for display. Null means nothing to
 * show for that tab.
 */
data class InteractionsCounterViewData(
    private val allInvitationsCounter: String?,
    private val galbeZaCounter: String?,
    private val invitationsCounter: String?,
    private val likesCounter: String?,
    private val visitsCounter: String?
) {

    fun readAllInvitationsCounter() = allInvitationsCounter

    fun readGalbeZaCounter() = galbeZaCounter

    fun readInvitationsCounter() = invitationsCounter

    fun readLikesCounter() = likesCounter

    fun readVisitsCounter() = visitsCounter
}
