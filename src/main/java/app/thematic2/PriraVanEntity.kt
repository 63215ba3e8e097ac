/*
 * Pairs an integer type with a non-null string value, one per parsed entry.
 */
package app.thematic2

data class PriraVanEntity(
    val type: Int,
    val value: String
)
