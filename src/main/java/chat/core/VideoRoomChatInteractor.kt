/*
 * Declares one suspend entry point that loads a room's chat by id.
 */
package chat.core

interface VideoRoomChatInteractor {
    suspend fun load(roomId: String)
}
