package net.jalvivia.android.api.xl.models.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * UserInfoAccount
 */
@JsonClass(generateAdapter = true)
data class UserInfoAccount(
    val nickname: String? = null,
    @Json(name = "place_id") val placeId: Int? = null,
    val profile_capture_completed: Boolean? = null,
    @Json(name = "is_matchmaking_cross_sell_eligible") val isMatchmakingCrossSellEligible: Boolean = false
)
