/*
 * Describes a room, with Gson SerializedName keys matching each property name.
 */
package io.hce.rtcengine.net.data

import com.google.gson.annotations.SerializedName

/**
 * Unlike ResRoomInfo, call is non-null, session entries may be null, and type comes last and
 * defaults to null when omitted.
 */
data class Room(
    @SerializedName("id") val id: String,
    @SerializedName("classification") val classification: String,
    @SerializedName("channelStructureType") val channelStructureType: String,
    @SerializedName("createdAt") val createdAt: Long,
    @SerializedName("userSessions") val userSessions: MutableList<UserSession?>,
    @SerializedName("call") val call: Call,
    @SerializedName("type") val type: String? = null
)
