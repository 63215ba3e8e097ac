/*
 * Survey count ranges keyed by JSON range labels such as 2-5, mapped to enum constants.
 */
package app.preferences.options

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SurveyCountBucket {
    @Json(name = "1") ONE,
    @Json(name = "2-5") TWO_TO_FIVE,
    @Json(name = "6-10") SIX_TO_TEN,
    @Json(name = "10-more") MORE_THAN_TEN
}
