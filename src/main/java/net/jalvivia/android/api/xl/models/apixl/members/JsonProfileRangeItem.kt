/*
 * Holds a type string and integer ranges; firstValue returns the first range, or null when values
 * is null or empty.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonProfileRangeItem(
    var type: String? = null,
    var values: List<JsonIntegerRange>? = null
) {
    fun firstValue(): JsonIntegerRange? = values?.firstOrNull()
}
