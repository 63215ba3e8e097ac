package app.call3

import callmessage.CallMessageInfos
import net.jalvivia.android.inboxplugin.call.core.CallMessageException

/**
 * Reads what a call message in a conversation shows, by the call's room id.
 */
interface CallRepository {

    @Throws(CallMessageException::class)
    fun fetchCallMessage(roomId: String): CallMessageInfos
}
