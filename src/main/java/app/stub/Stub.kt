/*
 * An object whose single function takes no arguments and does nothing.
 */
package app.stub

object Stub {
    fun noop() {}
}
