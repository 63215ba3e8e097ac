/*
 * Mutable holder for a cookie policy source and its advertising and analytics flags, all nullable.
 */
package net.jalvivia.android.api.xl.models.apixl.tracking.privacy

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonCookiePolicy(
    var source: String? = null,
    var advertising: Boolean? = null,
    var analytics: Boolean? = null
)
