package survey.date.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import design.compose.AppButton
import design.compose.MediumButton

/**
 * The last step of the date survey: the button that closes it.
 */
@Composable
fun SurveyDateIrlDismissButton(onDismiss: () -> Unit) {
    Box(modifier = Modifier.wrapContentHeight().padding(horizontal = 32.dp, vertical = 32.dp)) {
        MediumButton(
            onDismiss,
            modifier = Modifier.fillMaxWidth(),
            colors = AppButton.colorPrimarySolid(),
            content = SurveyEndStepSingletons.dismissButtonLabel
        )
    }
}
