/*
 * Checks initialization, reports a DISPOSE event and releases CallManager, all while holding the
 * CallManager lock. If the check throws, nothing is reported or released.
 */
package app.chat

import analytics2.EventReporter2
import app.chat.CallManager.checkInitialized
import app.chat.CallManager.release
import logging.Logger

internal object DisposeTask : () -> Unit {

    override fun invoke() {
        dispose()
    }

    private fun dispose() = synchronized(CallManager) {
        checkInitialized()
        Logger.info("dispose")
        EventReporter2.report(EventReporter2.Event.DISPOSE, null)

        release()
    }
}
