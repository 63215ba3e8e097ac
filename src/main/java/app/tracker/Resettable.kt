/*
 * A one-method contract whose implementers define what reset does.
 */
package app.tracker

interface Resettable {
    fun reset()
}
