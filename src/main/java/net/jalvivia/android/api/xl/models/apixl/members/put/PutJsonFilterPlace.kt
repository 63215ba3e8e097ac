/*
 * Wraps a place reference so it serializes as {"value": {"id": n}}.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PutJsonFilterPlace (
    val value: PutJsonFilterPlaceDetails
)
