package callaccessmodel

import com.squareup.moshi.Json

/**
 * Whether the other member can take a call: the feature off, not activated, or activated and
 * offline or online.
 */
enum class CallStatus {
    @Json(name = "disabled") DISABLED,
    @Json(name = "inactive") INACTIVE,
    @Json(name = "offline") OFFLINE,
    @Json(name = "online") ONLINE
}
