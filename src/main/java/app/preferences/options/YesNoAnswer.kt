/*
 * Yes or no answer parsed from the JSON strings yes and no.
 */
package app.preferences.options

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class YesNoAnswer {
    @Json(name = "yes") YES,
    @Json(name = "no") NO
}
