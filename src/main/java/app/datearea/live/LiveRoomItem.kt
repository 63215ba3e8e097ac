/*
 * Pairs a room's id and mapped block with one of three access states, which the mapper picks from
 * restraint reason, then badge.
 */
package app.datearea.live

sealed class LiveRoomItem {
    abstract val id: String
    abstract val block: DateAreaBlock

    data class FreeRoom(override val id: String, override val block: DateAreaBlock) :
        LiveRoomItem()

    data class Restrained(override val id: String, override val block: DateAreaBlock) :
        LiveRoomItem()

    data class NoPass(override val id: String, override val block: DateAreaBlock) :
        LiveRoomItem()
}
