/*
 * A titled referential mapping integer keys to string values.
 */
package search.filters.config

data class ReferentialItem(
    val title: String,
    val values: Map<Int, String>
)
