/*
 * Holds two RowScope content lambdas, each showing one first-step string resource looked up at
 * composition; as object properties, each lambda is one shared instance.
 */
package survey.date.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import survey.date.SurveyResources

internal object SurveyDateStep1Singletons {
	val firstButtonLabel: @Composable RowScope.() -> Unit = {
		Text(stringResource(SurveyResources.string.survey_date_step1_first_button))
	}

	val secondButtonLabel: @Composable RowScope.() -> Unit = {
		Text(stringResource(SurveyResources.string.survey_date_step1_second_button))
	}
}
