/*
 * Wraps a single optional href string, null when the key is absent.
 */
package net.jalvivia.android.api.xl.models.apixl.pictures

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Link(
    var href: String? = null,
)
