package audio.prompt

/**
 * Mapped from lowercase status strings in ElneTorParserImpl.
 */
enum class ElneTorStatus {
    IN_PROCESS,
    IN_MODERATION,
    VALIDATED,
    REJECTED
}
