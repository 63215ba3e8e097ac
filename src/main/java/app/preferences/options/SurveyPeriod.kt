/*
 * Survey periods serialised as numbered date_survey keys. JSON carries only these keys, so
 * renaming constants leaves the wire format unchanged.
 */
package app.preferences.options

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SurveyPeriod {
    @Json(name = "date_survey_1") TEN_DAYS,
    @Json(name = "date_survey_2") ONE_MONTH,
    @Json(name = "date_survey_3") TWO_MONTH,
    @Json(name = "date_survey_4") THREE_MONTH,
    @Json(name = "date_survey_5") SIX_MONTH,
    @Json(name = "date_survey_6") ONE_YEAR
}
