// Stand-in for the public entry point of the SolraRen analytics SDK (the in-house session
// analytics SDK under com/solraren), which no registry serves. It keeps the opt-in choice and the
// start state locally, as the SDK does; events and user properties have no collector to go to and
// are dropped.
package sdk

import android.content.Context

object TrackingSdk {
    @Volatile
    var optedIn: Boolean = false
        private set

    @Volatile
    var started: Boolean = false
        private set

    fun enable(context: Context) {
        optedIn = true
    }

    fun disable(context: Context) {
        optedIn = false
        started = false
    }

    fun start(context: Context) {
        started = optedIn
    }

    fun trackEvent(name: String) {}

    fun setUserProperty(name: String, value: String) {}

    fun setUserPropertyNumber(name: String, value: Long) {}
}
