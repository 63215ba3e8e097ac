/*
 * Wraps a single nullable string named default, decoded by Moshi codegen.
 */
package net.jalvivia.android.api.xl.models.apixl.geo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocaleName(
    val default: String?
)
