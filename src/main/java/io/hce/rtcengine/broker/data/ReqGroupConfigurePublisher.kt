/*
 * Request body pairing a group and session with a MediaStatus stream, which Gson nests as an
 * object.
 */
package io.hce.rtcengine.broker.data

import com.google.gson.annotations.SerializedName

data class ReqGroupConfigurePublisher(
    @field:SerializedName("groupId")
    val groupId: String,
    @field:SerializedName("sessionId")
    val sessionId: String,
    @field:SerializedName("stream")
    val stream: MediaStatus
): ReqCommon() {
    /**
     * Fixed request name held as a body field, so Gson writes it beside the inherited id.
     */
    @field:SerializedName("request")
    val request: String = "groupConfigurePublisher"
}
