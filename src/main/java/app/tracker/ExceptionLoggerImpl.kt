/*
 * Sends log lines and exceptions to FirebaseCrashlytics. The only way in is through create, which
 * tags the shared Crashlytics instance with the app id first.
 */
package app.tracker

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Implementation of Logger interface that logs crashes to Crashlytics
 */
class ExceptionLoggerImpl private constructor(
    private val crashlytics: FirebaseCrashlytics
) : CrashLogger {

    /**
     * A null value turns collection off, the same as false.
     */
    override fun setCollectionEnabled(enabled: Boolean?) =
        crashlytics.setCrashlyticsCollectionEnabled(enabled == true)

    override fun logMessage(message: String?) {
        log(Log.ERROR, "Global", message)
    }

    override fun log(priority: Int, tag: String?, message: String?) {
        // The priority is ignored and every line gets the "E/" prefix, so tag "Net" with message
        // "timeout" becomes "E/Net: timeout". A null tag or message is formatted as "null".
        val line = String.format("E/%s: %s", tag, message)

        crashlytics.log(line)
    }

    override fun logException(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }

    companion object {
        /**
         * Sets the client_id custom key on the process-wide Crashlytics instance. That key then
         * applies to every report, not only to those logged through this object.
         */
        fun create(appId: String): CrashLogger {
            val instance = FirebaseCrashlytics.getInstance().apply {
                setCustomKey("client_id", appId)
            }
            return ExceptionLoggerImpl(instance)
        }
    }
}
