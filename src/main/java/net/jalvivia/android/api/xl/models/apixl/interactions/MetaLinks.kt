/*
 * Holds five optional link strings that default to null; hasNext is true only when next is neither
 * null nor empty.
 */
package net.jalvivia.android.api.xl.models.apixl.interactions

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetaLinks(
        var self: String? = null,
        var first: String? = null,
        var previous: String? = null,
        var next: String? = null,
        var last: String? = null
) {
    fun hasNext(): Boolean {
        return !(next.isNullOrEmpty())
    }
}
