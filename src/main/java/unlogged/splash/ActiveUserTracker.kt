/*
 * Asks the login contract to connect and, on success, logs an active-user analytics event. Both
 * outcomes are written to the injected logger. Because the class is a function type, calling an
 * instance runs connect.
 */
package unlogged.splash

import analytics.EventParameters
import app.tracker.EventTracker2
import login.LoginEvents

class ActiveUserTracker(
    private val contract: LoginEvents,
    private val tagManagerLogger: EventTracker2,
    private val logger: (String) -> Unit
) : () -> Unit {

    fun connect() {
        // we try to connect as a user active
        contract.connect(
            // connection success
            object : LoginEvents.SuccessCallback {
                override fun onSuccess() {
                    // The analytics event fires only in the success callback, never on error.
                    tagManagerLogger.logEvent("AnalyticsEventActifUser", EventParameters.empty())
                    logger("Connect task success")
                }
            },
            // connection error
            object : LoginEvents.ErrorCallback {
                override fun onError() {
                    logger("Connect task error")
                }

            }
        )
    }

    override fun invoke() = connect()

}
