/*
 * Holds a single non-null link string, parsed by a Moshi-generated adapter.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonAudioLink(
    val link: String
)
