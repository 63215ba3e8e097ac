package net.jalvivia.android.api.xl.models.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Settings
 */
@JsonClass(generateAdapter = true)
data class Settings(
    @Json(name = "poi") val poi: Poi? = null
)
