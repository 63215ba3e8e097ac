package interactions

/**
 * The interaction lists the interactions endpoint serves, by their `list` query value.
 */
enum class MemberListType(val value: String) {
    VISITS("visits"),
    VISITS_FILTERED("visits_filtered"),
    FAVORITES("favorites"),
    FAVORITES_FILTERED("favorites_filtered"),
    FAVORITES_PREVIEW("favorites_preview"),
    BLOCKED_PROFILES("blacklist")
}
