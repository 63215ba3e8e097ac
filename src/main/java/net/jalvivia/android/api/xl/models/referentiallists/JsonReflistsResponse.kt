/*
 * Moshi reads referential_lists_labels into the referential_lists property; a missing key fails
 * parsing.
 */
package net.jalvivia.android.api.xl.models.referentiallists

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonReflistsResponse(
        @Json(name = "referential_lists_labels") val referential_lists: JsonReferentialLists
)
