/*
 * Inner place reference; serializes as {"id": n}, an integer id only.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PutJsonFilterPlaceDetails (
    val id: Int
)
