/*
 * Generic envelope that pairs a type string with a payload of type T.
 */
package io.hce.rtcengine.broker.data

data class StompCommon<T>(
    val type: String,
    val data: T,
)
