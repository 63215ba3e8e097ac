/*
 * Each SerializedName fixes the key Gson reads, so renaming a Kotlin property leaves the expected
 * key unchanged.
 */
package io.hce.rtcengine.net.data

import com.google.gson.annotations.SerializedName

data class ResJoinRoom(
    @SerializedName("applicationId")
    val applicationId: String,
    @SerializedName("userSession")
    val userSession: UserSession,
    @SerializedName("room")
    val room: Room
)
