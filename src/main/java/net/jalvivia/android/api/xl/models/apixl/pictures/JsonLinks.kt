/*
 * Holds one optional Link per named variant. Keys come from @Json where it is given and from the
 * property name otherwise. A property stays null when its key is absent.
 */
package net.jalvivia.android.api.xl.models.apixl.pictures

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonLinks(
    var full: Link? = null,
    var original: Link? = null,
    var little: Link? = null,
    @Json(name = "little_round_corner")
    var littleRoundCorner: Link? = null,
    @Json(name = "four_fifth")
    var fourFifth: Link? = null,
    @Json(name = "medium")
    var medium: Link? = null,
    @Json(name = "thumb_blurred")
    var thumbBlurred: Link? = null,
    @Json(name = "medium_blurred")
    var mediumBlurred: Link? = null,
)
