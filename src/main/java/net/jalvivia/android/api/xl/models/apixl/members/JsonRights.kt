/*
 * Parses the rights JSON array into a non-null list of JsonRight values.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonRights(
    val rights: List<JsonRight>
)
