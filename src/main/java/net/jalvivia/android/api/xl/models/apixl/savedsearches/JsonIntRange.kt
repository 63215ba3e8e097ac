/*
 * Holds an integer range read from JSON as min and max.
 */
package net.jalvivia.android.api.xl.models.apixl.savedsearches

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonIntRange(
    val min: Int,
    val max: Int
)
