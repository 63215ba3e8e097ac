/*
 * Enumerates every kind of content a Message can carry.
 */
package conversation2

enum class MessageType {
    TEXT,
    SONG,
    GIF,
    VIDEO_CALL,
    VIDEO_CALL_ENABLED,
    PREDEFINED_REPLY,
    UNSUPPORTED,
    AUDIO_CALL,
    SUPER_MESSAGE,
    VIDEO_CALL_ENABLED_V2;
}
