/*
 * Holds one thematic announce's display title, optional answer text and integer type tag.
 */
package app.format

data class PriraVanViewState(
    val title: String,
    val value: String? = null,
    val type: Int
)
