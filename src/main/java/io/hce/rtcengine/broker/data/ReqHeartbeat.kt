/*
 * Heartbeat request whose only own serialized field is the fixed request name.
 */
package io.hce.rtcengine.broker.data

import com.google.gson.annotations.SerializedName

class ReqHeartbeat : ReqCommon() {
    @SerializedName("request")
    val request: String = "heartbeat"
}
