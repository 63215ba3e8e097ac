/*
 * Reports an initialization exception to the listener of the given InitializeAction. A
 * ServiceException2 keeps its own code and message. Any other exception becomes INITIALIZE_FAIL
 * with a fixed message, and the exception is attached as the cause either way.
 */
package app.chat

import app.error.ServiceException2
import io.hce.rtcengine.HceError

internal class InitializeErrorNotifier(
    val e: Exception,
    val task: InitializeAction
) : () -> Unit {

    override fun invoke() {
        if (e is ServiceException2) {
            task.listener.onInitializeError(
                HceError(
                    e.code,
                    e.errorMessage,
                    e
                )
            )
        } else {
            task.listener.onInitializeError(
                HceError(
                    HceError.Code.INITIALIZE_FAIL,
                    "initialize fail",
                    e
                )
            )
        }
    }
}
