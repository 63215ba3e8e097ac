/*
 * An integer range whose min and max bounds both default to 0.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonIntegerRange(
    val min: Int = 0,
    val max: Int = 0
)
