/*
 * Single-method callback for signalling a page change; it carries no page data.
 */
package app.selection

interface PageListener {
    fun onPageChanged()
}
