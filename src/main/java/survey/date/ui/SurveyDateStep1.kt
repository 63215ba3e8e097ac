/*
 * Renders a centered panel with a title and a message, both formatted with the brand name, above
 * two stacked full-width buttons: a primary one and then a secondary one. It keeps no state of its
 * own. Each button hands its click to the matching callback, so the caller decides what happens
 * after either choice.
 */
package survey.date.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import design.compose.AppButton
import design.compose.AppTheme
import design.compose.MediumButton
import design.compose.titleText
import survey.resources.SurveyResources

/**
 * Both callbacks are called unchanged on click. This composable never calls them during
 * composition.
 */
@Composable
fun SurveyDateStep1(
        brandName: String,
        onPositiveButtonClicked: () -> Unit,
        onNegativeButtonClicked: () -> Unit) {
    Box(
            modifier = Modifier.wrapContentHeight().padding(horizontal = 32.dp),
    ) {
        Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // brandName is passed as a format argument to both the title and the message strings,
            // so those resources are expected to hold a placeholder for it.
            Text(
                    text = stringResource(SurveyResources.StringIds.step1Title, brandName),
                    color = AppTheme.colors.titleText,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.subheadStrong
            )
            Spacer(Modifier.height(8.dp))
            // Unlike the title, this text sets no color, so it takes the default Text color from
            // the current theme.
            Text(
                    text = stringResource(SurveyResources.StringIds.step1Message, brandName),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body
            )
            Spacer(Modifier.height(24.dp))
            // The primary solid colors mark this as the main action. The button below uses
            // secondary colors and gets less emphasis.
            MediumButton(onPositiveButtonClicked,
                    modifier = Modifier.fillMaxWidth(),
                    colors = AppButton.colorPrimarySolid(),
                    content = {
                        Text(stringResource(SurveyResources.StringIds.step1FirstButton))
                    })
            Spacer(Modifier.height(8.dp))
            MediumButton(onNegativeButtonClicked,
                    modifier = Modifier.fillMaxWidth(),
                    colors = AppButton.colorSecondary(),
                    content = {
                        Text(stringResource(SurveyResources.StringIds.step1SecondButton))
                    })
            // This bottom spacer is larger than the gaps between items, which gives the last
            // button more room at the panel's lower edge.
            Spacer(Modifier.height(32.dp))
        }
    }
}
