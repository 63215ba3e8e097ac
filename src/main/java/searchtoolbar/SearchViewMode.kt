/*
 * Lists the two search view modes, each paired with a fixed integer value.
 */
package searchtoolbar

enum class SearchViewMode(val value: Int) {
    SWIPE(0),
    LIST(1)
}
