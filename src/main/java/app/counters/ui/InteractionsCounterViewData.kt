/*
 * Holds the five tab counters as nullable display strings. Each read function returns its property
 * unchanged, so a read function and its property always give the same value.
 */
package app.counters.ui

data class InteractionsCounterViewData(
    val allInvitationsCounter: String?,
    val galbeZaCounter: String?,
    val invitationsCounter: String?,
    val likesCounter: String?,
    val visitsCounter: String?
) {

    fun readAllInvitationsCounter() = allInvitationsCounter

    fun readGalbeZaCounter() = galbeZaCounter

    fun readInvitationsCounter() = invitationsCounter

    fun readLikesCounter() = likesCounter

    fun readVisitsCounter() = visitsCounter
}
