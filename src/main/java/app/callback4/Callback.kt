/*
 * Declares a single-method functional interface, so a lambda can implement it.
 */
package app.callback4

fun interface Callback {
    fun execute()
}
