/*
 * Data channel event that carries a list of per-stream audio levels, each keyed by msid.
 */
package io.hce.rtcengine.connection.data

class AudioIndicationEvent(
    event: String,
    groupId: String,
    val streams: List<AudioIndication>
) : DataChannelEvent(event, groupId) {

    data class AudioIndication(
        val msid: String,
        val audioLevel: Int
    )

}
