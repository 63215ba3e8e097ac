/*
 * Classifies the content of a thread's message, from text and media to calls.
 */
package inbox.thread

enum class ThreadMessageType {
    TEXT,
    SONG,
    GIF,
    DRAFT,
    UNSUPPORTED,
    PREDEFINED_REPLY,
    VIDEO_CALL,
    VIDEO_CALL_ENABLED,
    AUDIO_CALL,
    SUPER_MESSAGE,
    VIDEO_CALL_V2_ENABLED
}
