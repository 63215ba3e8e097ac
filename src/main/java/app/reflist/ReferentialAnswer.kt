package app.reflist

/**
 * A single answer of a referential item, either a text or a range
 */
data class ReferentialAnswer(
    val text: String = "",
    val textId: Int = -1,
    val min: Int = -1,
    val max: Int = -1,
    val isRange: Boolean
)
