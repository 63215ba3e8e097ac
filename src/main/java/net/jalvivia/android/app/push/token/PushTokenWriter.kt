/*
 * Contract for storing a push token; failures surface as Error.
 */
package net.jalvivia.android.app.push.token

interface PushTokenWriter {

    @Throws(Error::class)
    fun write(token: String)

    class Error(cause: Throwable? = null, message: String? = null) : Throwable(message, cause)

}
