/*
 * Names two room kinds; ordinals follow declaration order, so reordering them changes their
 * ordinals.
 */
package videoroom.type

enum class RoomType {
    LIVEROOM,
    EVVANIX
}
