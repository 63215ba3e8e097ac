/*
 * Declares a single clear operation for implementers to define.
 */
package app.tracker

interface Clearable {
    fun clear()
}
