/*
 * Display theme parsed from the JSON strings light and dark.
 */
package app.preferences.options

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DisplayTheme {
    @Json(name = "light") LIGHT,
    @Json(name = "dark") DARK
}
