package choice

/**
 * Implemented by the parent of the choice step: opens the one-to-one step with the match's room and
 * member once both members accepted.
 */
interface MatchListener {
    fun showOneToOneStep(roomId: String, aboId: String)
}
