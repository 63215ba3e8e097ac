/*
 * Holds one optional next link string, null when absent.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetaLinks(var next: String? = null)
