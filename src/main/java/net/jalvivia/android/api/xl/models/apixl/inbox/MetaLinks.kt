/*
 * Holds an optional string named next, read from JSON.
 */
package net.jalvivia.android.api.xl.models.apixl.inbox

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetaLinks(val next: String?)
