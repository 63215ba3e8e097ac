/*
 * Moshi-generated model writing or reading one string under the JSON key value.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonAnnounce(
    val value: String
)
