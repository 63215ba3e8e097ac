package unsubscribe

/**
 * What the unsubscribe confirmation of a registered event shows.
 */
data class Unsubscribe(
    val eventId: String,
    val title: String,
    val message: String
)
