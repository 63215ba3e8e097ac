/*
 * Receives a pushed NewMessage event for the store to record.
 */
package messages.store

import net.jalvivia.android.websocket.api.NewMessage

interface NewMessageListener {
    fun onNewMessage(event: NewMessage)
}
