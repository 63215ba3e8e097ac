/*
 * Pairs a type name with a flag; both default to null.
 */
package net.jalvivia.android.api.xl.models.callinterests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CallInterest(
        var type: String? = null,
        var value: Boolean? = null
)
