/*
 * Logging hooks for the websocket layer, with separate calls for debug, info, outgoing traffic and
 * errors.
 */
package app.websocket

interface Logger {
    fun logDebug(message: String)
    fun logInfo(message: String)
    fun logOutgoing(message: String)
    fun logError(throwable: Throwable?, message: String?)
}
