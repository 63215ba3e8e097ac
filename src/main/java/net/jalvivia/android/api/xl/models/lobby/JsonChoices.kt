/*
 * Carries a list of integer ids read from the JSON key abo_ids.
 */
package net.jalvivia.android.api.xl.models.lobby

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonChoices(
    @Json(name = "abo_ids")
    val aboIds: List<Int>,
)
