package call.decline.presenter

import basecomponent.Base
import call.decline.DeclineCallPresenter
import logging.Logger
import net.jalvivia.android.call.incoming.call.notif.decline.core.DeclineCallException

/**
 * Emits the one call status there is once a decline went through; a failed decline is only logged.
 */
class CallStatusEmitter(private val emit: (Base) -> Unit) : DeclineCallPresenter {
    override fun onDeclined() {
        emit(Base.Default)
    }

    override fun onDeclineFailed(exception: DeclineCallException) {
        Logger.error(exception)
    }
}
