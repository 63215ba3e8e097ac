/*
 * Models an editable profile item as one of three variants sharing a values list, where Single and
 * Multi hold id values and Range holds min/max pairs.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonClass

sealed class JsonMutableProfileItem {

    abstract val values: List<JsonMutableProfileItemValue>

    /**
     * Has the same shape as Multi, and nothing here limits values to one entry.
     */
    @JsonClass(generateAdapter = true)
    data class Single(
        override val values: List<JsonMutableProfileItemValue.Id>
    ) : JsonMutableProfileItem()

    @JsonClass(generateAdapter = true)
    data class Multi(
        override val values: List<JsonMutableProfileItemValue.Id>
    ) : JsonMutableProfileItem()

    @JsonClass(generateAdapter = true)
    data class Range(
        override val values: List<JsonMutableProfileItemValue.Range>
    ) : JsonMutableProfileItem()
}
