package blockresult

/**
 * Outcome of blocking a member from a live room; only a failure is reported to the screen.
 */
sealed class BlockResult {
    object Failure : BlockResult()
}
