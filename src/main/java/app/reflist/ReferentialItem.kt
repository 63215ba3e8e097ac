package app.reflist

/**
 * An attribute and its corresponding answers.
 */
data class ReferentialItem(
    val resId: Int,
    val title: String,
    val answers: List<ReferentialAnswer>,

    val context: String
)
