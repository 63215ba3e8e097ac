/*
 * Holds the advertising response: an optional configuration plus a free-form segmentation map
 * keyed by strings.
 */
package net.jalvivia.android.api.xl.models.advertising

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonAdvertising(
        val configuration: JsonAdvertisingConfiguration?,
        val segmentation: Map<String, Any>?
)
