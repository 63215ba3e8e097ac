package app.call3

import callmessage.CallMessageInfos
import net.jalvivia.android.inboxplugin.call.core.CallMessageException

/**
 * Shows a call message of a conversation, or its failure.
 */
interface CallPresenter {

    fun showCall(callMessageInfos: CallMessageInfos)

    fun showError(exception: CallMessageException)
}
