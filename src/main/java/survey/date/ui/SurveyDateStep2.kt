/*
 * Shows a single-choice question: a title, one radio row for each entry in optionLabels, and a
 * confirm button. The chosen option's index lives in remembered local state and starts at -1.
 * Tapping a row sets that index, and the button stays disabled until some row is chosen. On
 * confirm, the zero-based index is passed to onOkClicked, so the order of optionLabels decides
 * what each reported number means.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import design.compose.AppButton
import design.compose.AppTheme
import design.compose.MediumButton
import survey.resources.SurveyResources

/**
 * A label's position in this list is the index reported to onOkClicked. For example, step2Option3
 * is reported as 2, so reordering or inserting entries changes what callers receive.
 */
val optionLabels =
        listOf(
                SurveyResources.StringIds.step2Option1,
                SurveyResources.StringIds.step2Option2,
                SurveyResources.StringIds.step2Option3,
                SurveyResources.StringIds.step2Option4,
        )

/**
 * The selection is held in remember, so it survives recomposition. It starts again at -1 whenever
 * this composable leaves and re-enters composition.
 */
@Composable
fun SurveyDateStep2(onOkClicked: (Int) -> Unit) {
    // -1 means no option selected yet
    var selectedIndex by remember { mutableStateOf(-1) }
    Box(
            modifier = Modifier.wrapContentHeight().padding(horizontal = 32.dp),
    ) {
        Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                    text = stringResource(SurveyResources.StringIds.step2Title),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.subheadStrong
            )
            Spacer(Modifier.height(8.dp))
            // Each row compares its own index with the state, so at most one row shows as
            // selected, and none at -1. Tapping the already-selected row just writes the same
            // index again.
            optionLabels.forEachIndexed { index, name ->
                LabeledRadioButton(
                        selected = index == selectedIndex,
                        label = stringResource(name),
                        textStyle = AppTheme.typography.bodySmallStrong,
                        onClick = { selectedIndex = index })
            }
            Spacer(Modifier.height(24.dp))
            // The enabled check stops -1 from reaching onOkClicked. With four labels, callers
            // therefore only receive values from 0 to 3.
            MediumButton(
                    { onOkClicked(selectedIndex) },
                    enabled = selectedIndex >= 0,
                    modifier = Modifier.fillMaxWidth(),
                    colors = AppButton.colorPrimarySolid(),
                    content = {
                        Text(stringResource(SurveyResources.StringIds.step2Button))
                    }
            )
            Spacer(Modifier.height(32.dp))
        }
    }
}
