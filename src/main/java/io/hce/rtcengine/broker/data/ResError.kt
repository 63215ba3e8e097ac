/*
 * Gson-mapped error reply with the response name and id, a status string, a numeric error code and
 * its message.
 */
package io.hce.rtcengine.broker.data

import com.google.gson.annotations.SerializedName

data class ResError(
    @SerializedName("response") val response: String,
    @SerializedName("id") val id: String,
    @SerializedName("status") val status: String,
    @SerializedName("errorCode") val errorCode: Int,
    @SerializedName("message") val message: String
)
