package io.hce.rtcengine.net.data

import dd.c_2

/**
 * Each field is bound to its JSON key by c_2; the nullable fields may be absent from a payload.
 */
data class UserSession(
    @c_2("id") val id: String,
    @c_2("userId") val userId: String,
    @c_2("sdkVersion") val sdkVersion: String,
    @c_2("shouldCreateOffer") val shouldCreateOffer: Boolean?,
    @c_2("msIds") val msIds: List<MsId>?,
    @c_2("type") val type: String,
    @c_2("leaderId") val leaderId: String?,
    @c_2("sdkConfig") val sdkConfig: SdkConfig?,
    @c_2("createdAt") val createdAt: Long
    )
