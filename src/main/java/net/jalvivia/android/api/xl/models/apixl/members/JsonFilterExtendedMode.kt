/*
 * Wraps one boolean switch stored in a JSON object's "value" field.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonFilterExtendedMode(
    val value: Boolean
)
