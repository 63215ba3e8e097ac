/*
 * Holds two action strings as compile-time constants, which are inlined wherever they are used.
 */
package app.navigation

object CallActions {
    const val CREATE_CALL_ACTION: String = "net.jalvivia.android.CREATE_CALL"
    const val JOIN_CALL_ACTION: String = "net.jalvivia.android.JOIN_CALL"
}
