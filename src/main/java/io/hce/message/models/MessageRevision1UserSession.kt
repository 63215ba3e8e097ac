/*
 * Moshi model of a user session: required id, user, type, SDK version and BigDecimal created and
 * updated times, plus nullable fields that default to null when absent, among them key-value ids
 * and the join-content SDK config.
 */
package io.hce.message.models

import com.squareup.moshi.Json
import java.math.BigDecimal

data class MessageRevision1UserSession (

    @Json(name = "id")
    val id: String,

    @Json(name = "userId")
    val userId: String,

    @Json(name = "type")
    val type: String,

    @Json(name = "sdkVersion")
    val sdkVersion: String,

    @Json(name = "createdAt")
    val createdAt: BigDecimal,

    @Json(name = "updatedAt")
    val updatedAt: BigDecimal,

    @Json(name = "shouldCreateOffer")
    val shouldCreateOffer: Boolean? = null,

    @Json(name = "msIds")
    val msIds: List<MessageRevision1KeyValue>? = null,

    @Json(name = "leaderId")
    val leaderId: String? = null,

    @Json(name = "sdkConfig")
    val sdkConfig: MessageRevision1UserJoinContentSdkConfig? = null,

    )
