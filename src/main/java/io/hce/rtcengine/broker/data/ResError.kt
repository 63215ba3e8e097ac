package io.hce.rtcengine.broker.data

import dd.c_2

/**
 * Error reply carrying a numeric errorCode and a human-readable message.
 */
data class ResError(
    @c_2("response") val response: String,
    @c_2("id") val id: String,
    @c_2("status") val status: String,
    @c_2("errorCode") val errorCode: Int,
    @c_2("message") val message: String
)
