/*
 * Access reasons parsed by Moshi; the JSON name subscription maps to NO_PASS.
 */
package app.preferences.options

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AccessReason {
    @Json(name = "criteria") CRITERIA,
    @Json(name = "subscription") NO_PASS
}
