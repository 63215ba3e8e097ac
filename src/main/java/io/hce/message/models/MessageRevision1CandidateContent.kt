package io.hce.message.models

import java.math.BigDecimal
import wp.g_2

/**
 * Every field is optional with a null default, so a candidate with any of label, id or sdp absent
 * still decodes.
 */
data class MessageRevision1CandidateContent(
    @g_2(name = "label")
    val label: BigDecimal? = null,
    @g_2(name = "id")
    val id: String? = null,
    @g_2(name = "sdp")
    val sdp: String? = null,
)
