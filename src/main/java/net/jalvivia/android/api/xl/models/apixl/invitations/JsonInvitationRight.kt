package net.jalvivia.android.api.xl.models.apixl.invitations

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both rights are nullable, so a missing flag stays null rather than false.
 */
@JsonClass(generateAdapter = true)
data class JsonInvitationRight(
    @Json(name = "is_premium") val isPremium: Boolean? = null,
    @Json(name = "is_anonymous") val isAnonymous: Boolean? = null
)
