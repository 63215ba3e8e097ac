/*
 * Base data channel event with its event name and group; Event maps known events to type strings.
 */
package io.hce.rtcengine.connection.data

open class DataChannelEvent(
    val event: String,
    val groupId: String
) {
    enum class Event(val type: String) {
        AUDIO_LEVEL("audioLevel")
    }
}
