/*
 * Holds three Gson-mapped integers, each keyed by its own name in JSON and mutable after parsing.
 */
package io.hce.rtcengine.broker.data

import com.google.gson.annotations.SerializedName

data class DataChannelSetting(
    @field:SerializedName("maxPacketByte")
    var maxPacketByte: Int,
    @field:SerializedName("maxPacketCountPerSec")
    var maxPacketCountPerSec: Int,
    @field:SerializedName("maxPacketBytePerSec")
    var maxPacketBytePerSec: Int
) {

}
