/*
 * Sends a read marker for a conversation thread and logs the outcome. The call runs on the
 * injected ioContext, then its result is checked back in viewModelScope, so the work is cancelled
 * when the view model is cleared.
 */
package app.resources7

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.endpoints.ThreadReadApi
import logging.Logger
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.conversation.ThreadRead
import kotlin.coroutines.CoroutineContext

class ConversationReadViewModel(
    private val ioContext: CoroutineContext,
    private val service: ThreadReadApi
) : ViewModel() {

    fun markAsRead(threadId: String, messageId: String?, contactId: String) {
        viewModelScope.launch {
            try {
                withContext(ioContext) {
                    service.markThreadRead(threadId, ThreadRead(messageId, contactId))
                }.run {
                    if (isSuccessful())
                        Logger.info("Conversation read")
                    else
                        Logger.warn("Conversation read failed")
                }
            } catch (e: XlException) {
                // Only XlException is caught here; other exceptions thrown by the call are not
                // handled in this block.
                Logger.error(e)
            }
        }
    }
}
