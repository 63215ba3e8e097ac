package app.interactions.viewmodel

import net.jalvivia.android.me.interactions.zone.core.InteractionRights
import net.jalvivia.android.me.interactions.zone.core.NrcType

/**
 * Null rights or nrcType: not known (fetch failed) or, for nrcType, no mode running. labels are
 * the tracking labels of what is shown.
 */
data class InteractionsState(
    val rights: InteractionRights?,
    val nrcType: NrcType?,
    val labels: List<String>
)
