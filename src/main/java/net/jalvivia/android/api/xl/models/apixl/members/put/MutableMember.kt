/*
 * Holds member fields for a JSON body. Each field has a default, so an instance can be created
 * empty and filled in through its var properties.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import net.jalvivia.android.api.xl.models.apixl.members.Announce
import net.jalvivia.android.api.xl.models.apixl.members.Geo
import net.jalvivia.android.api.xl.models.apixl.members.JsonProfile
import net.jalvivia.android.api.xl.models.apixl.members.JsonSearch
import net.jalvivia.android.api.xl.models.apixl.members.JsonPriraVan
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture

@JsonClass(generateAdapter = true)
data class MutableMember(
    @Json(name = "main_picture") var mainPicture: Picture? = null,
    var profile: JsonProfile? = null,
    var announce: Announce? = null,
    var search: JsonSearch? = null,
    var geo: Geo? = null,
    @Json(name = "birth_date") var birthDate: String? = null,
    @Json(name = "thematic_announces") var thematicAnnounces: List<JsonPriraVan> = emptyList()
)
