package app.galbeza.onboarding

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import app.tracker.EventTracker
import app.navigation.AppRouter

/**
 * Wires onboarding taps to tracking events; close dismisses, the call-to-action starts payment.
 */
@Composable
fun GalbeZaOnboardingScreen(
    appTracker: EventTracker,
    router: AppRouter,
    launchPayment: ActivityResultLauncher<Intent>,
    actionCode: String,
    isAlternate: Boolean,
    dismiss: () -> Unit
) {
    GalbeZaOnboardingContainer(
        onUpPressed = {
            appTracker.reportEvent(
                feature = "GalbeZa",
                event = "OnboardingClose_Tap"
            )
            dismiss.invoke()
        },
        onCtaPressed = {
            appTracker.reportEvent(
                feature = "GalbeZa",
                event = "OnboardingCTA_Tap"
            )
            launchPayment.launch(
                router.productNavigation.paymentIntent(
                    sku = "NRC_GALBEZA",
                    actionCode = actionCode
                )
            )
        },
        isAlternate = isAlternate,
    )
}
