/*
 * Posts a message on the mail channel and reports the outcome through a callback. send starts in
 * viewModelScope, moves to ioContext and builds a PostMessage. The message links the receiver's
 * thread and the meta carries origin. After the store call it may increment the upgrade counter,
 * then reports Success, or Failure if a MessagesStoreException is thrown.
 */
package inbox.send

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import channels.MessageChannel.MAIL
import conversation2.SendMessage
import galbeza.UpgradeGalbeZaState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import messages.store.MessagePoster
import net.jalvivia.android.api.xl.models.apixl.conversation.Links
import net.jalvivia.android.api.xl.models.apixl.conversation.Message
import net.jalvivia.android.api.xl.models.apixl.conversation.Meta
import net.jalvivia.android.api.xl.models.apixl.conversation.PostMessage
import net.jalvivia.android.api.xl.models.apixl.conversation.ThreadLink
import net.jalvivia.android.inbox.messages.store.MessagesStoreException

class SendMessageViewModel(
    private val ioContext: CoroutineContext,
    private val store: MessagePoster,
    private val upgradeGalbeZaState: UpgradeGalbeZaState
) : ViewModel() {

    /**
     * Returns the launched Job. Being in viewModelScope, the work is cancelled when the ViewModel
     * is cleared.
     */
    fun send(message: SendMessage, isSuperUpgrade: Boolean, display: (SendResult) -> Unit) = viewModelScope.launch {
        try {
            withContext(ioContext) {
                with(message) {
                    store.sendMessage(
                        PostMessage(
                            Message(
                                channel = MAIL.channel,
                                type = type,
                                content = content,
                                links = Links(
                                    receiver = ThreadLink(receiverAboId)
                                )
                            ),
                            Meta(
                                origin = origin
                            )
                        )
                    )
                    // Runs only after sendMessage returns without throwing, so a failed send never
                    // increments the counter.
                    if (isSuperUpgrade) {
                        upgradeGalbeZaState.incrementCounter()
                    }
                }
            }
            // Runs after withContext returns, back on viewModelScope's dispatcher rather than
            // ioContext.
            display(SendResult.Success)
        } catch (exception: MessagesStoreException) {
            // Only MessagesStoreException is turned into Failure. Other exceptions leave the
            // coroutine uncaught.
            display(SendResult.Failure)
        }
    }

}
