/*
 * Connects the date survey view model to the dialog content and to analytics. The step is observed
 * from LiveData, and each change reports a display event. Each answer button reports its own event
 * first, then forwards the answer together with intervalKey to the view model. Closing passes the
 * current step to the view model and to the close-tap report before calling onDismiss.
 */
package survey.date.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import app.tracker.EventTracker
import remoteconfig.RemoteConfigProvider
import survey.date.viewmodel.SurveyDateIrlViewModel

@Composable
fun SurveyDateIrlDialogScreen(
    viewModel: SurveyDateIrlViewModel,
    appTracker: EventTracker,
    remoteConfig: RemoteConfigProvider,
    intervalKey: String,
    onDismiss: () -> Unit,
) {
    // Starts at step 0 until the LiveData holds a value.
    val dialogStep = viewModel.step.observeAsState(0)
    // Keyed on the step value, so the display event fires when the step changes rather than on
    // every recomposition.
    LaunchedEffect(dialogStep.value) {
        reportScreenDisplay(appTracker, dialogStep.value)
    }
    // A missing brand string falls back to an empty string, because the content requires a
    // non-null String.
    val brandName = remoteConfig.getNamespace("defaults").getString("brand_formatted")
        ?: ""

    SurveyDateIrlDialogContent(
        step = dialogStep.value,
        brandName = brandName,
        onPositiveButtonClicked = {
            reportSurveyEvent(appTracker, "DateSurvey_cta1_tap")
            viewModel.answerHadDate(true, intervalKey)
        },
        onNegativeButtonClicked = {
            reportSurveyEvent(appTracker, "DateSurvey_cta2_tap")
            viewModel.answerHadDate(false, intervalKey)
        },
        onDatesCountButtonClicked = {
            reportSurveyEvent(appTracker, "DateSurvey_cta3_tap")
            viewModel.answerDatesCount(it, intervalKey)
        },
        onDialogDismissed = {
            viewModel.dismissSurvey(dialogStep.value, intervalKey)
            reportCloseTap(appTracker, dialogStep.value)
            onDismiss()
        },
    )
}

private fun reportSurveyEvent(appTracker: EventTracker, action: String) {
    appTracker.reportEvent("DateSurvey", action)
}

/**
 * Step 2 has no close-tap event, so closing from the last screen is not reported here.
 */
private fun reportCloseTap(appTracker: EventTracker, step: Int) {
    when (step) {
        0 -> reportSurveyEvent(appTracker, "DateSurvey_close_screen_tap_1")
        1 -> reportSurveyEvent(appTracker, "DateSurvey_close_screen_tap_2")
    }
}

private fun reportScreenDisplay(appTracker: EventTracker, step: Int) {
    // Any step outside 0 to 2 reports nothing.
    when (step) {
        0 -> reportSurveyEvent(appTracker, "DateSurvey_1stscreen_display")
        1 -> reportSurveyEvent(appTracker, "DateSurvey_2ndscreen_display")
        2 -> reportSurveyEvent(appTracker, "DateSurvey_3rdscreen_display")
    }
}
