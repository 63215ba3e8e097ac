/*
 * Parses the prompts JSON array into a list of JsonElneTor entries.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonAudios(
    val prompts: List<JsonElneTor>
)
