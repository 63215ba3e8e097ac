/*
 * Holds two strings, a title and its value, compared by content.
 */
package app.chat.event

data class InterestsItemViewData(
    val title: String,
    val value: String,
)
