/*
 * Forwards warning-level and higher log calls to a crash logger, ignoring lower priorities.
 */
package app.di

import android.util.Log
import app.tracker.CrashLogger
import logging.Logger

class ExceptionLoggerTree(private val exceptionLoggerProvider: () -> CrashLogger) : Logger.Tree() {
    /**
     * Calls the provider once, at the first forwarded log.
     */
    private val logger by lazy(exceptionLoggerProvider)

    override fun log(priority: Int, tag: String?, message: String, exception: Throwable?) {
        if (priority >= Log.WARN) {
            logger.log(priority, tag, message)
            // Only a non-null throwable is reported separately.
            exception?.let {
                logger.logException(exception)
            }
        }
    }
}
