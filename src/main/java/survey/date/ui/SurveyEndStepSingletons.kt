/*
 * Holds one RowScope content lambda showing the end-step string resource, kept in an object so
 * every use shares one instance.
 */
package survey.date.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import survey.date.SurveyResources

internal object SurveyEndStepSingletons {
	val dismissButtonLabel: @Composable RowScope.() -> Unit = {
		Text(stringResource(SurveyResources.string.survey_date_end_step_button))
	}
}
