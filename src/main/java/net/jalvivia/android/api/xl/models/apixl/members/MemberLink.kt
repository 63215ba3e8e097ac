/*
 * Mutable pair of optional rel and href strings, null by default.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberLink(
        var rel: String? = null,
        var href: String? = null
)
