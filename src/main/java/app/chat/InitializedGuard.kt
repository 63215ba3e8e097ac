/*
 * Runs the given block on the caller's thread under the CallManager lock, but only when
 * initialized. Otherwise it logs a NOT_INITIALIZED warning and drops the block.
 */
package app.chat

import app.chat.CallManager.initialized
import logging.Logger
import io.hce.rtcengine.HceError

internal object InitializedGuard : (() -> Unit) -> Unit {
    override fun invoke(runnable: () -> Unit) {
        synchronized(CallManager) {
            if (initialized) {
                runnable()
            } else {
                Logger.warn("Not initialized. code: ${HceError.Code.NOT_INITIALIZED}")
            }
        }
    }
}
