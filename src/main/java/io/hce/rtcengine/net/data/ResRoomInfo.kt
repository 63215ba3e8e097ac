/*
 * Maps a room's JSON fields onto properties through Gson's SerializedName keys, each key matching
 * its property name.
 */
package io.hce.rtcengine.net.data

import com.google.gson.annotations.SerializedName

/**
 * call may be null, and userSessions is a MutableList, so whoever holds it can add or remove
 * sessions in place.
 */
data class ResRoomInfo(
    @SerializedName("id") val id: String,
    @SerializedName("classification") val classification: String,
    @SerializedName("channelStructureType") val channelStructureType: String,
    @SerializedName("type") val type: String,
    @SerializedName("createdAt") val createdAt: Long,
    @SerializedName("userSessions") val userSessions: MutableList<UserSession>,
    @SerializedName("call") val call: Call?
)
