/*
 * Maps a room's JSON object, every field required, nesting a list of user sessions and one call
 * object.
 */
package io.hce.message.models

import java.math.BigDecimal
import com.squareup.moshi.Json

/**
 * No property has a default, so every argument must be supplied when constructing the class.
 */
data class MessageRevision1Room(
    @Json(name = "id")
    val id: String,
    @Json(name = "classification")
    val classification: String,
    @Json(name = "channelStructureType")
    val channelStructureType: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "createdAt")
    val createdAt: BigDecimal,
    @Json(name = "updatedAt")
    val updatedAt: BigDecimal,
    @Json(name = "userSessions")
    val userSessions: List<MessageRevision1UserSession>,
    @Json(name = "call")
    val call: MessageRevision1Call,
)
