/*
 * Declares a single no-argument callback that implementers run on click.
 */
package analytics.events2

interface ClickListener {
    fun onClick()
}
