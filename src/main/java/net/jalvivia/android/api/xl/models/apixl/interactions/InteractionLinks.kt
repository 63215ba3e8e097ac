/*
 * Holds the optional sender and receiver strings of an interaction's links.
 */
package net.jalvivia.android.api.xl.models.apixl.interactions

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InteractionLinks(
        var sender: String? = null,
        var receiver: String? = null
)
