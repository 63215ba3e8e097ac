/*
 * Holds one boolean, which is read from and written to the JSON key "value".
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonFilterProfileVerified(
    val value: Boolean
)
