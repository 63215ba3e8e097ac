package io.hce.rtcengine.net.data

import com.google.gson.annotations.SerializedName

/**
 * Each field is bound to its JSON key by SerializedName; the nullable fields may be absent from a payload.
 */
data class UserSession(
    @SerializedName("id") val id: String,
    @SerializedName("userId") val userId: String,
    @SerializedName("sdkVersion") val sdkVersion: String,
    @SerializedName("shouldCreateOffer") val shouldCreateOffer: Boolean?,
    @SerializedName("msIds") val msIds: List<MsId>?,
    @SerializedName("type") val type: String,
    @SerializedName("leaderId") val leaderId: String?,
    @SerializedName("sdkConfig") val sdkConfig: SdkConfig?,
    @SerializedName("createdAt") val createdAt: Long
    )
