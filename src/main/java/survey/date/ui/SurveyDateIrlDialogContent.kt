/*
 * Renders the date survey dialog inside a closable layout and picks what to show from an integer
 * step. onDialogDismissed serves both as the layout's close handler and as step 2's button action.
 */
package survey.date.ui

import androidx.compose.runtime.Composable
import design.compose.ClosableDialogLayout

@Composable
fun SurveyDateIrlDialogContent(
    step: Int,
    brandName: String,
    onPositiveButtonClicked: () -> Unit,
    onNegativeButtonClicked: () -> Unit,
    onDatesCountButtonClicked: (Int) -> Unit,
    onDialogDismissed: () -> Unit,
) {
    ClosableDialogLayout(onClose = onDialogDismissed) {
        // Only steps 0, 1 and 2 show content. Any other value leaves the closable layout empty.
        when (step) {
            0 -> SurveyDateStep1(
                brandName = brandName,
                onPositiveButtonClicked = onPositiveButtonClicked,
                onNegativeButtonClicked = onNegativeButtonClicked,
            )

            1 -> SurveyDateStep2(
                onOkClicked = onDatesCountButtonClicked,
            )

            2 -> SurveyDateIrlDismissButton(onDialogDismissed)
        }
    }
}
