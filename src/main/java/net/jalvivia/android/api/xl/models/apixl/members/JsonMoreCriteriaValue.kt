/*
 * Wraps a required list of integers stored under the key "value".
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
data class JsonMoreCriteriaValue(val value: List<Int>)
