/*
 * Declares one refresh action for components that can reload their content.
 */
package favorites2

internal interface Refreshable {
    fun refresh()
}
