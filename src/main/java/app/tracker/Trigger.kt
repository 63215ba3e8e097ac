/*
 * Declares a single call that fires an action and takes no arguments.
 */
package app.tracker

interface Trigger {
    fun fire()
}
