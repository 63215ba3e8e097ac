package call.decline

import net.jalvivia.android.call.incoming.call.notif.decline.core.DeclineCallException

/**
 * Hears how declining an incoming call ended.
 */
interface DeclineCallPresenter {
    fun onDeclined()
    fun onDeclineFailed(exception: DeclineCallException)
}
