/*
 * Groups the required videocall and date_spot objects of a features response.
 */
package net.jalvivia.android.api.xl.models.apixl.available.features

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonFeatures(
    val videocall: JsonVideoCall,
    val date_spot: JsonDateSpot
)
