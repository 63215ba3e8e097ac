/*
 * Holds a candidate payload whose label, id and sdp are all nullable and default to null when
 * omitted.
 */
package io.hce.message.models

import java.math.BigDecimal
import com.squareup.moshi.Json

data class MessageRevision1CandidateContent(
    @Json(name = "label")
    val label: BigDecimal? = null,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "sdp")
    val sdp: String? = null,
)
