/*
 * Holds a nullable CallInterest list under the JSON key "interests".
 */
package net.jalvivia.android.api.xl.models.callinterests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CallInterests(
        @Json(name = "interests")
        var callInterests: List<CallInterest>? = null
)
