/*
 * Carries the single required sdp string that MessageRevision1Offer holds as its content.
 */
package io.hce.message.models

import com.squareup.moshi.Json

data class MessageRevision1OfferContent(
    @Json(name = "sdp")
    val sdp: String,
)
