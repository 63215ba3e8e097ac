/*
 * Models a revision-1 candidate message, with its payload held in
 * MessageRevision1CandidateContent.
 */
package io.hce.message.models

import com.squareup.moshi.Json
import java.math.BigDecimal

data class MessageRevision1Candidate(
    @Json(name = "revision")
    val revision: Revision,
    @Json(name = "timestamp")
    val timestamp: BigDecimal,
    @Json(name = "type")
    val type: Type,
    @Json(name = "content")
    val content: MessageRevision1CandidateContent
) {
    enum class Revision(val value: String) {
        @Json(name = "1")
        _1("1");
    }

    enum class Type(val value: String) {
        /**
         * The constant keeps its wire name candidate, and value repeats that same string for use
         * in code.
         */
        @Json(name = "candidate")
        candidate("candidate");
    }
}
