package net.jalvivia.android.api.xl.models.apixl.invitations

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import net.jalvivia.android.api.xl.models.apixl.members.Announce
import net.jalvivia.android.api.xl.models.apixl.members.Geo
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture

/**
 * The sender of an invitation; every key is optional.
 */
@JsonClass(generateAdapter = true)
data class JsonProfile(
    @Json(name = "aboid") val aboId: String? = null,
    val nickname: String? = null,
    val age: Int? = null,
    val gender: String? = null,
    val geo: Geo? = null,
    val pictures: List<Picture>? = null,
    val announce: Announce? = null,
    val online: Boolean? = null,
    val right: JsonInvitationRight? = null,
    @Json(name = "is_verified_profile") val isBrameDor: Boolean? = null
)
