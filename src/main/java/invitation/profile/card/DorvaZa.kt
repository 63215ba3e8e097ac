/*
 * Holds loaded messages with a flag marking possible harassment.
 */
package invitation.profile.card

import conversation2.Message2

data class DorvaZa(
    val messages: List<Message2>,
    val isPotentiallyHarassed: Boolean
)
