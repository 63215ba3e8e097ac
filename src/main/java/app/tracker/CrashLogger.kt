/*
 * Declares the crash-reporting calls: a nullable collection switch, plain and tagged log lines,
 * and recorded exceptions.
 */
package app.tracker

interface CrashLogger {
    fun setCollectionEnabled(enabled: Boolean?)
    fun logMessage(message: String?)
    fun log(priority: Int, tag: String?, message: String?)
    fun logException(throwable: Throwable)
}
