/*
 * Mutable, all-nullable model for an opt-in payload: app and OS version strings, a nested
 * JsonCookiePolicy and an android_aaid_present flag.
 */
package net.jalvivia.android.api.xl.models.apixl.tracking.privacy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonOptins (
    @Json(name = "app_version") var appVersion: String? = null,
    @Json(name = "os_version") var osVersion: String? = null,
    @Json(name = "cookie_policy") var cookiePolicy: JsonCookiePolicy? = null,
    @Json(name = "android_aaid_present") var androidAaidPresent: Boolean? = null
) {
    /**
     * Prints the JSON key names instead of the property names, replacing the data class default.
     */
    override fun toString(): String {
        return "JsonOptins(app_version=$appVersion, os_version=$osVersion, cookie_policy=$cookiePolicy, android_aaid_present=$androidAaidPresent)"
    }
}
