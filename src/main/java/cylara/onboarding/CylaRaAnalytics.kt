/*
 * Holds the analytics category and onboarding event names that the onboarding dialog passes to its
 * event tracker.
 */
package cylara.onboarding

object CylaRaAnalytics {
    object CylaRaCategory {
        const val CATEGORY_NAME = "CylaRa"
    }

    object OnboardingEvents {
        const val DISPLAY_EVENT = "CylaRa_PopinOnboarding_Display"
        const val START_TAP_EVENT = "CylaRa_PopinOnboardingCtaStart_Tap"
        const val LEAVE_TAP_EVENT = "CylaRa_PopinOnboardingCtaLeave_Tap"
    }
}
