package net.jalvivia.android.api.xl.models.apixl.invitations

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import net.jalvivia.android.api.xl.models.apixl.interactions.MetaLinks

/**
 * The links property has no Json annotation, so its JSON name is the property name "links".
 */
@JsonClass(generateAdapter = true)
data class JsonInvitationsMeta(
    @Json(name = "total") val total: Int? = null,
    var links: MetaLinks? = null
)
