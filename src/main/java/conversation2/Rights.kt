/*
 * Writing permissions for a conversation, derived mostly from the cannotWriteReasons list and one
 * override flag.
 */
package conversation2

data class Rights(
    val canRead: Boolean,
    val cannotWriteReasons: List<BlockReason>,
    val fti: Boolean = false,
    val quotas: Quotas? = null,
    val mutualShouldOpenConversation: Boolean
) {
    /**
     * Same emptiness test as isWritable, but without the mutual override.
     */
    val hasNoCannotWriteReasons: Boolean
        get() = cannotWriteReasons.isEmpty()

    /**
     * mutualShouldOpenConversation overrides every reason, so a conversation blocked by other
     * reasons still counts as writable when set.
     */
    val isWritable: Boolean
        get() = cannotWriteReasons.isEmpty() || mutualShouldOpenConversation

    // True when no blocking, filtering or decline reason prevents writing
    val isUnrestricted: Boolean
        get() = !cannotWriteReasons.contains(BlockReason.BLOCKED_BY_OTHER) &&
            !cannotWriteReasons.contains(BlockReason.BLOCKED_BY_ME) &&
            !cannotWriteReasons.contains(BlockReason.FILTERED_CRITERIA) &&
            !cannotWriteReasons.contains(BlockReason.FILTERED_PHOTO) &&
            !cannotWriteReasons.contains(BlockReason.DECLINED)
}
