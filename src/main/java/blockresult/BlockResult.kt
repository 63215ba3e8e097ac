package blockresult

/**
 * Outcome of blocking a member from a live room.
 */
sealed class BlockResult {
    object Success : BlockResult()
    object Failure : BlockResult()
}
