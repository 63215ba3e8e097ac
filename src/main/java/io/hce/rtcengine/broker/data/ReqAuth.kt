/*
 * Request body carrying auth, username and password; Gson also writes the random id inherited from
 * ReqCommon.
 */
package io.hce.rtcengine.broker.data

import com.google.gson.annotations.SerializedName

data class ReqAuth(
    @field:SerializedName("auth")
    val auth: String,
    @field:SerializedName("username")
    val username: String,
    @field:SerializedName("password")
    val password: String,
): ReqCommon() {
}
