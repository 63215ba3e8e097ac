/*
 * Link kind parsed from JSON, either plain link or deeplink.
 */
package app.preferences.options

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class LinkType {
    @Json(name = "link") LINK,
    @Json(name = "deeplink") DEEPLINK
}
