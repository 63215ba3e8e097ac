/*
 * Closed set of five singleton cases, so an exhaustive when over RoomFilter needs no else branch.
 */
package app.game.steps

sealed class RoomFilter {
    object Error : RoomFilter()
    object SessionError : RoomFilter()
    object LocalUserLeft : RoomFilter()
    object RemoteUserLeft : RoomFilter()
    object Ineligible : RoomFilter()
}
