package net.jalvivia.android.websocket.api

import event.Event
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Event carrying the verified profile status of the user
 *
 * @param details instance of [BrameDorDetails]
 */
@SerialName(value = "brameDorStatus")
@Serializable
data class BrameDorStatus(
        val details: BrameDorDetails
) : Event {
    /**
     * Getter with no backing field, so serialization skips it; the payload is always details.
     */
    override val data: Any?
            get() = details

}
