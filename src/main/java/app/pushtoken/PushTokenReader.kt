/*
 * Supplies the current push token, which may be null.
 */
package app.pushtoken

interface PushTokenReader {
    fun read(): String?
}
