package io.hce.rtcengine.broker.data

import dd.c_2

/**
 * Fields are var, so these limits can be changed after the object is built.
 */
data class DataChannelSetting(
    @field:c_2("maxPacketByte")
    var maxPacketByte: Int,
    @field:c_2("maxPacketCountPerSec")
    var maxPacketCountPerSec: Int,
    @field:c_2("maxPacketBytePerSec")
    var maxPacketBytePerSec: Int
) {

}
