/*
 * Declares reading messages and posting one. getMessages is overloaded and resolved at compile
 * time by argument type, taking either a thread id or a free query map. postMessage answers with a
 * MessageCreated.
 */
package api.endpoints

import api.response.ApiResponse
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.conversation.MessageCreated
import net.jalvivia.android.api.xl.models.apixl.conversation.Messages
import net.jalvivia.android.api.xl.models.apixl.conversation.PostMessage

/**
 * Api of the conversation entity of the XL API.
 */
interface MessagesApi {

    @Throws(XlException::class)
    fun getMessages(threadId: String): ApiResponse<Messages>

    @Throws(XlException::class)
    fun getMessages(query: Map<String, String>): ApiResponse<Messages>

    @Throws(XlException::class)
    fun postMessage(postMessage: PostMessage): ApiResponse<MessageCreated>

    companion object Constants {
        const val MESSAGES_PATH = "/inbox/messages"

        // Unlike MESSAGES_PATH, ABOID has no leading slash.
        const val ABOID = "aboid"
    }
}
