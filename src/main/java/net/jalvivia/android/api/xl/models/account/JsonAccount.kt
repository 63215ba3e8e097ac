/*
 * Maps account JSON keys to Kotlin properties. Every field is optional: an absent scalar becomes
 * null, and an absent "gender_search" becomes an empty list.
 */
package net.jalvivia.android.api.xl.models.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonAccount(
    @Json(name = "aboid")
    val aboId: Int? = null,
    val gender: String? = null,
    @Json(name = "gender_search")
    val genderSearch: List<String> = emptyList(),
    val nickname: String? = null,
    val password: String? = null,
    val email: String? = null,
    @Json(name = "email_valid")
    val emailValid: Boolean? = null,
    @Json(name = "boost_auto_refill_enable")
    val boostAutoRefillEnable: Boolean? = null,
    @Json(name = "ws_jid")
    val webSocketJid: String? = null,
    @Json(name = "ws_pass")
    val webSocketPass: String? = null
)
