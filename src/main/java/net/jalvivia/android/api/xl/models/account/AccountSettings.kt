/*
 * Holds the optional settings object under the "settings" JSON key, or null.
 */
package net.jalvivia.android.api.xl.models.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountSettings(
    @Json(name = "settings")
    val settings: Settings? = null
)
