/*
 * Maps a call request's result to a CallState for the view callback: errors are logged and sent as
 * CallException, successes as Call.
 */
package app.call.session

import access.call.Call as Call2
import access.call.CallPresenter
import logging.Logger

class CallEventMapper(
    private val view: (CallState) -> Unit
) : CallPresenter {

    override fun onError(ex: Throwable) {
        Logger.log(ex)
        view(CallState.CallException)
    }

    override fun onSuccess(call: Call2) {
        view(CallState.Call(call.roomId, call.apiKey, call.token))
    }

}
