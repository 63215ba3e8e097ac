/*
 * Single-method callback: onChanged takes no arguments, so listeners must read any new state
 * themselves.
 */
package app.callback2

interface Listener {
    fun onChanged()
}
