/*
 * Holds a mapped date area: either the event block with two room lists and a shared activity flag,
 * or nothing.
 */
package app.datearea.live

sealed class DateAreaContent {
    data class Content(
        val evvaNix: EvvaNixViewData?,
        val forYou: List<LiveRoomItem>,
        val hobbies: List<LiveRoomItem>,
        val areLiveRoomsActive: Boolean
    ) : DateAreaContent()

    object Empty : DateAreaContent()
}
