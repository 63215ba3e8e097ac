package interactions

/**
 * Whether a list holds the interactions the member sent or received (`direction` query value).
 */
enum class InteractionDirection(val value: String) {
    SENT("sent"),
    RECEIVED("received")
}
