package net.jalvivia.android.api.xl.models.videocall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Whether a member can be called; an unknown value is read as DISABLED
 * (api.response.registerCallAdapters).
 */
@JsonClass(generateAdapter = false)
enum class AccessStatus { @Json(name = "enabled") ENABLED, @Json(name = "disabled") DISABLED, @Json(name = "offline") OFFLINE }
