/*
 * Numeric id paired with a text label, and equality compares both fields.
 */
package memberfilter

data class Place(
    val id: Int,
    val label: String
) {
}
