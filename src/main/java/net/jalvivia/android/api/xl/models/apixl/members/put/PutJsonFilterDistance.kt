/*
 * Carries a distance filter as a JSON object with one key, value, holding a single integer.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PutJsonFilterDistance(
    val value: Int
)
