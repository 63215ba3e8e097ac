/*
 * Survey answers where already_date must be present and non-null, while how_many_person may be
 * null or missing.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonClass
import app.preferences.options.SurveyCountBucket
import app.preferences.options.YesNoAnswer

@JsonClass(generateAdapter = true)
data class DateSurveyData(
	val already_date: YesNoAnswer,
	val how_many_person: SurveyCountBucket?
)
