/*
 * Sends a typing event for a chat from a coroutine and forwards clear and invalidate requests to
 * the Timestamp store.
 */
package app.inbox.typing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import events.EventPublisher
import app.timestamp.Timestamp
import kotlinx.coroutines.launch
import net.jalvivia.android.websocket.api.sendTypingEvent
import kotlin.coroutines.CoroutineContext

internal class TypingMessageViewModel(
    private val coroutineContext: CoroutineContext,
    private val eventPublisher: EventPublisher,
    private val typingMessageStore: Timestamp
) : ViewModel() {
    /**
     * Launched in viewModelScope with the injected context, so it is cancelled when the view model
     * is cleared.
     */
    fun typeMessage(chatId: Int) = viewModelScope.launch(coroutineContext) {
        eventPublisher.sendTypingEvent(chatId)
    }

    fun clearTyping() {
        typingMessageStore.refresh()
    }

    fun invalidateTyping() {
        typingMessageStore.invalidate()
    }
}
