/*
 * Contract for anything that can be closed through one dismiss call.
 */
package app.overlay

interface Dismissible {
    fun dismiss()
}
