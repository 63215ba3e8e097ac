/*
 * Holds an optional integer id from JSON key "id", defaulting to -1.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonValues(

    @param:Json(name = "id")
    val id: Int? = -1
)
