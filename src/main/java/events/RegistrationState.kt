package events

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Registration state of an event as the API sends it; an unknown value is read as OPEN
 * (api.response.registerEnumAdapters).
 */
@JsonClass(generateAdapter = false)
enum class RegistrationState { @Json(name = "open") OPEN, @Json(name = "full") FULL, @Json(name = "canceled") CANCELED, @Json(name = "closed") CLOSED }
