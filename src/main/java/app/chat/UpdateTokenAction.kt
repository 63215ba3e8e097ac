/*
 * Replaces the API client's user token when invoked. After the initialization check, a token
 * accepted by matchesToken gets a new RtcApiClient, which is also handed to any current call room;
 * the listener then hears success, or INVALID_TOKEN otherwise. Exceptions are turned into listener
 * errors on the main thread.
 */
package app.chat

import app.eventgateway.RtcApiClient
import core.service.error.ServiceException2
import io.hce.rtcengine.HceError
import io.hce.rtcengine.TokenListener

class UpdateTokenAction internal constructor(
    val token: String?,
    val listener: TokenListener
) : () -> Unit {

    override fun invoke() {
        updateToken()
    }

    private fun updateToken() {
        try {
            // A failure here surfaces as an exception, which the catch recognises by its message
            // equalling the name of NOT_INITIALIZED.
            CallManager.checkInitialized()

            if (CallManager.listenerHolder.matchesToken(token)) {
                CallManager.rtcSdkApi =
                    RtcApiClient(token, null)

                val h = CallManager.callRoom
                h?.updateSdkApi(CallManager.rtcApiClient())

                CallEngineExecutors.runOnMainThread {
                    listener.onSuccess()
                }
            } else {
                CallEngineExecutors.runOnMainThread {
                    listener.onError(
                        HceError(
                            HceError.Code.INVALID_TOKEN,
                            "User token is invalid."
                        )
                    )
                }
            }
        } catch (exception: Exception) {
            CallEngineExecutors.runOnMainThread {
                // The message check comes first, so even a ServiceException2 carrying that message
                // becomes NOT_INITIALIZED. Other service exceptions keep their own code and
                // message, and anything else becomes UNKNOWN_ERROR.
                if (exception.message == HceError.Code.NOT_INITIALIZED.name) {
                    listener.onError(
                        HceError(
                            HceError.Code.NOT_INITIALIZED,
                            "Not initialized.",
                            exception
                        )
                    )
                } else if (exception is ServiceException2) {
                    val se = exception
                    listener.onError(HceError(se.getCode(), se.message, exception))
                } else {
                    listener.onError(
                        HceError(
                            HceError.Code.UNKNOWN_ERROR,
                            "Failed to update user token.",
                            exception
                        )
                    )
                }
            }
        }
    }
}
