/*
 * Holds the two value kinds a mutable profile item carries: an integer id or an integer range.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonClass

sealed class JsonMutableProfileItemValue {

    @JsonClass(generateAdapter = true)
    data class Id(
        val id: Int
    ) : JsonMutableProfileItemValue()

    /**
     * The min and max values are not checked against each other here.
     */
    @JsonClass(generateAdapter = true)
    data class Range(
        val min: Int,
        val max: Int
    ) : JsonMutableProfileItemValue()
}
