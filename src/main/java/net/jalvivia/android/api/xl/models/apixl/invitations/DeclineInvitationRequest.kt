package net.jalvivia.android.api.xl.models.apixl.invitations

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is optional and defaults to null, so a request may be sent with any subset of them.
 */
@JsonClass(generateAdapter = true)
data class DeclineInvitationRequest(
    @Json(name = "content") val content: String? = null,
    @Json(name = "origin") val origin: String? = null,
    @Json(name = "contactId") val contactId: String? = null
)
