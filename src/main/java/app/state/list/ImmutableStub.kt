/*
 * Declares a private helper that throws UnsupportedOperationException and a private sentinel
 * object.
 */
package app.state.list

private fun throwUnsupported(): Nothing = throw UnsupportedOperationException()
private val sentinel = Any()
