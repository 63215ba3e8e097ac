/*
 * Binds an offer message's four required JSON fields to typed properties, and its two
 * single-constant enums pin revision and type to fixed strings.
 */
package io.hce.message.models

import java.math.BigDecimal
import com.squareup.moshi.Json

/**
 * Message: Offer revision-1
 *
 */
data class MessageRevision1Offer(
    @Json(name = "revision")
    val revision: Revision,
    @Json(name = "timestamp")
    val timestamp: BigDecimal,
    @Json(name = "type")
    val type: Type,
    @Json(name = "content")
    val content: MessageRevision1OfferContent,
) {
    enum class Revision(val value: String) {     @Json(name = "1")  _1("1");    }

    /**
     * Likewise, only the string "offer" decodes into this enum.
     */
    enum class Type(val value: String) {     @Json(name = "offer")  offer("offer");    }
}
