/*
 * Pairs a display title with values keyed by integer codes.
 */
package app.profile.edit

data class ReferentialItem(
    val title: String,
    val values: Map<Int, String>
)
