/*
 * Survey request that pairs an action period with its answer data.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonClass
import app.preferences.options.SurveyPeriod

@JsonClass(generateAdapter = true)
data class DateSurveyRequest(
	var action: SurveyPeriod,
	var data: DateSurveyData
)
