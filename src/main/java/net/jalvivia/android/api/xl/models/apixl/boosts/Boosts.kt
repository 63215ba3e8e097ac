/*
 * JSON wrapper holding an optional mutable list of Boost entries.
 */
package net.jalvivia.android.api.xl.models.apixl.boosts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Boosts(
    var boosts: MutableList<Boost>?=null
)
