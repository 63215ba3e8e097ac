/*
 * Holds a key and a title plus text values indexed by integer.
 */
package app.referential2

data class ReferentialItem(
    val key: String,
    val title: String,
    val values: Map<Int, String>
)
