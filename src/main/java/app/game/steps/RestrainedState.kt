/*
 * Models each outcome of a room-restriction step as a closed set. Loading, unavailable,
 * ineligible, banned and unrestricted are stateless objects. The restrained variants carry display
 * and tracking text.
 */
package app.game.steps

import videoroom.type.RoomType

sealed class RestrainedState {

    object Loading : RestrainedState()

    object Unavailable : RestrainedState()

    object Ineligible : RestrainedState()

    object Banned : RestrainedState()

    object Unrestricted : RestrainedState()

    data class RestrainedWithDescription(val description: String) : RestrainedState()

    data class RestrainedNoSubscribedUser(
        val title: String,
        val description: String,
        val trackingActionDisplay: String,
        val trackingActionClick: String
    ) : RestrainedState()

    data class RestrainedSubscribedUser(
        val title: String,
        val description: String
    ) : RestrainedState()

    /**
     * This is the only case that carries a room, and its configurationViewData may be null.
     */
    data class RestrainedSuccess(
            val roomId: String,
            val roomTitle: String,
            val roomType: RoomType,
            val configurationViewData: ConfigurationViewData?
    ) : RestrainedState()

}
