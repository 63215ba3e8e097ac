/*
 * Describes one picture. Strings and links default to null, while is_valid and is_main default to
 * false when absent.
 */
package net.jalvivia.android.api.xl.models.apixl.pictures

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonPicture(
    var id: String? = null,
    var type: String? = null,
    @Json(name = "is_valid")
    var isValid: Boolean = false,
    @Json(name = "creation_date")
    var creationDate: String? = null,
    var links: JsonLinks? = null,
    @Json(name = "is_main")
    var isMain: Boolean = false,
)
