/*
 * Event category and action names passed to EventTracker for the onboarding rollout dialog.
 */
package welvivel

object TrackingNames {

    object OnboardingEvents {
        const val ONBOARDING: String = "Onboarding"
    }

    object LayerEvents {
        const val LAYER_DISPLAY: String = "Layer_Display"
        const val LAYER_CTA_GO_TAP: String = "LayerCtaGo_Tap"
        const val LAYER_CTA_CLOSE_TAP: String = "LayerCtaClose_Tap"
    }
}
