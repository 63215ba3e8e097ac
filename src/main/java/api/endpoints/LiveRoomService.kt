package api.endpoints

import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.blind.date.JsonEvvaNixMatch
import net.jalvivia.android.api.xl.models.liverooms.JsonCurrentParticipants
import net.jalvivia.android.api.xl.models.liverooms.JsonLiveRooms
import net.jalvivia.android.api.xl.models.liverooms.JsonPastParticipants
import net.jalvivia.android.api.xl.models.liverooms.JsonVideoRoomConfiguration
import net.jalvivia.android.api.xl.models.liverooms.UserAction

/**
 * Live room endpoints; {roomId} in the paths is replaced with the room id.
 */
interface LiveRoomService {

    /**
     * Leaves a specified room
     *
     * @param roomId the id of the room
     * @param memberId the id of the member
     * @throws XlException on API error
     */
    @Throws(XlException::class)
    fun leaveRoom(roomId: String, memberId: String): Response2<Void>

    /**
     * websocketSessionId may be null here, unlike leaveRoom's memberId.
     */
    @Throws(XlException::class)
    fun getRoomConfiguration(roomId: String, websocketSessionId: String?): Response2<JsonVideoRoomConfiguration>

    /**
     * Sends swiping choices to server
     * @param choices a list of int according to what the user swiped the other users
     * @throws XlException on API error
     */
    @Throws(XlException::class)
    fun sendChoices(roomId: String, choices: List<Int>): Response2<Void>

    /**
     * Gets current participants for a specified room
     *
     * @param roomId the id of the room
     * @throws XlException on API error
     */
    @Throws(XlException::class)
    fun getCurrentParticipants(roomId: String, aboIds: String): Response2<JsonCurrentParticipants>

    /**
     * Gets current match information to display
     * @param roomId the id of the room
     * @throws XlException on API error
     */
    @Throws(XlException::class)
    fun getMatch(roomId: String): Response2<JsonEvvaNixMatch>

    /**
     * Gets past attendees
     *
     * @param roomId the id of the room
     * @throws XlException on API error
     */
    @Throws(XlException::class)
    fun getRoomPastParticipants(roomId: String): Response2<List<JsonPastParticipants>>

    /**
     * Lists all rooms from roomsPath without a room id.
     */
    @Throws(XlException::class)
    fun getRooms(): Response2<JsonLiveRooms>

    /**
     * User actions are posted to uiEventPath.
     */
    @Throws(XlException::class)
    fun trackUserAction(action: UserAction): Response2<Void>

    /**
     * Keys and constants.
     */
    companion object Constants {
        const val roomsPath = "/liveroom/rooms"
        const val joinRoomPath = "/liveroom/join/{roomId}"
        const val leaveRoomPath = "/liveroom/leave/{roomId}"
        // past-attendees uses a hyphen, while the other segments use underscores.
        const val pastAttendeesPath = "/liveroom/rooms/{roomId}/past-attendees"
        // Current participants are filtered by aboIds.
        const val attendeesPath = "/liveroom/rooms/{roomId}/attendees"
        const val uiEventPath = "/liveroom/ui_event"
        // The choices list is sent in the order the user swiped.
        const val choicesPath = "/liveroom/rooms/{roomId}/choices"
        const val matchPath = "/liveroom/rooms/{roomId}/match"
    }
}
