package net.jalvivia.android.api.xl.models.apixl.invitations

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are nullable, so an empty object parses to a response with null results and null
 * meta.
 */
@JsonClass(generateAdapter = true)
data class JsonInvitationsResponse(
    @Json(name = "results") val results: List<JsonInvitationsResult>? = null,
    @Json(name = "meta") val meta: JsonInvitationsMeta? = null
)
