/*
 * Holds one member record from the inbox JSON: status and deactivation reason are nullable, while
 * online and rights are optional and default to null.
 */
package net.jalvivia.android.api.xl.models.apixl.inbox

import app.thematic.AccountStatus
import app.thematic.ClosureReason
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture

/**
 * The wire names deactivation_reason and right map to differently named properties.
 */
@JsonClass(generateAdapter = true)
data class Member (
    val aboid: Int,
    val nickname: String,
    val gender: String,
    @Json(name = "status")
    val status: AccountStatus?,
    @Json(name = "deactivation_reason")
    val deactivationReason: ClosureReason?,
    val pictures: List<Picture>,
    val online: Boolean? = null,
    @Json(name = "right")
    val rights: MemberRight? = null
)
