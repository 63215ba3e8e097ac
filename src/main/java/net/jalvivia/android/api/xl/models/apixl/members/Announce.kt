/*
 * Headline and value text of an announce, both optional and null by default.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Announce(
    var headline: String? = null,
    var value: String? = null
)
