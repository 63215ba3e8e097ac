package io.hce.message.models

import java.math.BigDecimal
import wp.g_2

/**
 * Message: Offer revision-1
 *
 */
data class MessageRevision1Offer(
    @g_2(name = "revision")
    val revision: Revision,
    @g_2(name = "timestamp")
    val timestamp: BigDecimal,
    @g_2(name = "type")
    val type: Type,
    @g_2(name = "content")
    val content: MessageRevision1OfferContent,
) {
    /**
     * A single constant restricts the revision to the wire string "1"; any other revision will not
     * map to this enum.
     */
    enum class Revision(val value: String) {     @g_2(name = "1")  _1("1");    }

    /**
     * The only accepted type is "offer", so this class decodes offer messages alone.
     */
    enum class Type(val value: String) {     @g_2(name = "offer")  offer("offer");    }
}
