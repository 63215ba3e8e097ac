/*
 * Connects the onboarding container to analytics, dismissal and a payment launcher. Each tap
 * reports its event under the same category before acting. Close calls dismiss, and the
 * call-to-action launches the intent the router builds from a fixed product name and the given
 * actionCode.
 */
package app.galbeza.onboarding

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import app.tracker.EventTracker
import app.navigation.AppRouter

@Composable
fun GalbeZaOnboardingScreen(
    appTracker: EventTracker,
    router: AppRouter,
    launchPayment: ActivityResultLauncher<Intent>,
    actionCode: String,
    isAlternate: Boolean,
    dismiss: () -> Unit
) {
    // No currentPage is passed, so the container keeps its own remembered page state.
    GalbeZaOnboardingContainer(
        onUpPressed = {
            appTracker.reportEvent(
                category = "GalbeZa",
                action = "OnboardingClose_Tap"
            )
            dismiss.invoke()
        },
        onCtaPressed = {
            appTracker.reportEvent(
                category = "GalbeZa",
                action = "OnboardingCTA_Tap"
            )
            launchPayment.launch(
                router.productNavigation.product(
                    name = "NRC_GALBEZA",
                    codeAction = actionCode
                )
            )
        },
        isAlternate = isAlternate,
    )
}
