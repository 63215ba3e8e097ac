package module

import net.jalvivia.android.inbox.write.view.TextInputView
import textinput.TextInputModule

/**
 * The text input's module in the conversation with one member: the text is posted to the input's
 * listener, as the send button does.
 */
class ConversationModule(val aboId: String, private val input: TextInputView) : TextInputModule {

    private val presenter = object : TextInputModule.Presenter {
        override fun start() = Unit

        override fun send(text: String) {
            input.postMessageListener?.onPostMessage(text)
        }
    }

    override fun getPresenter(): TextInputModule.Presenter = presenter
}
