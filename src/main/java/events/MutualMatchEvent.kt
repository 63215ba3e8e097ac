package events

/**
 * Posted on the event bus after a like the server took: the receiver's aboId and the origin of the
 * interaction.
 */
data class MutualMatchEvent(val aboId: String, val origin: String)
