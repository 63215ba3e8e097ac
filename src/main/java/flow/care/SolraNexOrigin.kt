package flow.care

/**
 * Les différents lieux d'où l'on peut déclencher un flow de report, à des fins de tracking
 *
 */
enum class SolraNexOrigin(
    ) {
    /**
     * Entries follow alphabetical order, and the set matches the tracking origin constants.
     */
    ANTI_CYBER_HARASSMENT,
    AUDIO_CALL,
    BLIND_DATE,
    BLIND_2_DATE_ONE_ONE,
    BLIND_2_DATE_ONE_ONE_CHAT,
    CONVERSATION_DETAIL,
    INVITATION,
    LIVE_ROOM,
    LIVE_ROOM_CHAT,
    PROFILE,
    VIDEO_CALL;
}
