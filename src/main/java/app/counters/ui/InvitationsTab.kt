/*
 * Enumerates the tabs of the interactions screen and maps each one to the counter types it covers;
 * the merged ALL_INVITATIONS tab covers both invitations and super messages.
 */
package app.counters.ui

import app.counters.CounterType

enum class InvitationsTab {

    ALL_INVITATIONS,
    SUPER_MESSAGES,
    INVITATIONS,
    LIKES,
    VISITS;

    fun getInvitationTypes(): Array<CounterType> {
        return when (this) {
            ALL_INVITATIONS -> arrayOf(CounterType.INVITATIONS, CounterType.SUPER_MESSAGES)
            SUPER_MESSAGES -> arrayOf(CounterType.SUPER_MESSAGES)
            INVITATIONS -> arrayOf(CounterType.INVITATIONS)
            LIKES -> arrayOf(CounterType.FAVORITES)
            VISITS -> arrayOf(CounterType.VISITS)
        }
    }
}
