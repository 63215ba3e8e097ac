package app.interactions.tracking

import me.fragment.MeTrackingLabels.MeElementLabels
import net.jalvivia.android.me.interactions.zone.core.InteractionRights
import net.jalvivia.android.me.interactions.zone.core.NrcType

/**
 * The tracking labels of the Me tab's interactions zone: whether the member's interaction rights
 * are open, and which paid visibility mode is running.
 */
class InteractionsTracker {

    /**
     * Right OK only when both the received likes and the visits lists are open.
     */
    fun rightsLabel(rights: InteractionRights): String =
        if (rights.isFavouriteReceivedEnabled && rights.isVisitReceivedEnabled) {
            MeElementLabels.RIGHT_OK
        } else {
            MeElementLabels.RIGHT_KO
        }

    fun nrcLabel(type: NrcType): String = when (type) {
        NrcType.BOOST -> MeElementLabels.NRC_BOOST_ACTIVE
        NrcType.INCOGNITO -> MeElementLabels.NRC_INCOGNITO_ACTIVE
    }
}
