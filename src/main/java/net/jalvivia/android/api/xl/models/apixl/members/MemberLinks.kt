/*
 * Mutable holder for optional self and favorites links, each null by default.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberLinks(
        var self: MemberLink? = null,
        var favorites: MemberLink? = null
)
