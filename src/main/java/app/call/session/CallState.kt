/*
 * Two outcomes a view can receive: call credentials, or one error object.
 */
package app.call.session

sealed class CallState {
    data class Call(
        val roomId: String,
        val apiKey: String,
        val token: String
    ) : CallState()

    object CallException : CallState()
}
