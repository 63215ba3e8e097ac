/*
 * Loads a call by room id or creates one through the repository, then reports the call or the
 * failure to the presenter.
 */
package access.call

import net.jalvivia.android.call.access.core.AccessCallException

class AccessCallDispatcher(
    private val repository: CallRepository,
    private val presenter: CallPresenter
) : AccessCaller {

    override fun dispatchCall(
        receiverId: String,
        roomId: String?,
        isVoiceCall: Boolean,
        eventOrigin: String
    ) {
        try {
            // findCall returns a non-null Call, so a new call is created only when roomId is null.
            val call : Call = roomId
                ?.let { repository.findCall(roomId) }
                ?: repository.createCall(receiverId, isVoiceCall, eventOrigin)

            presenter.onSuccess(call)
        } catch (error: AccessCallException) {
            presenter.onError(error)
        }
    }

}
