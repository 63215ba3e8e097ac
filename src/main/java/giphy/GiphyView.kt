package giphy

import incognito.onboarding.callbacks.CallMessageBinderFactory
import incognito.onboarding.callbacks.CallMessageCellBinder
import net.jalvivia.android.inboxplugin.giphy.GiphyMessageBinder

/**
 * The GIF message cell of the conversation: the message content is the Giphy id.
 */
class GiphyView(val poweredBy: String) : CallMessageBinderFactory {

    private val binder = GiphyMessageBinder()

    override fun getViewMessagePlugin(): CallMessageCellBinder = binder
}
