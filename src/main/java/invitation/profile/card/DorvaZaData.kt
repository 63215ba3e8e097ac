/*
 * Bundles read rights, member, messages and harassment flag for the presenter.
 */
package invitation.profile.card

import conversation2.Message2

data class DorvaZaData(
    val canRead: Boolean,
    val member: DorvaZaMember,
    val messages: List<Message2>,
    val isPotentiallyHarassed: Boolean = false
)
