/*
 * Groups analytics event names by feature. Each of the two onboarding screens has a display, CTA
 * click and X click name, while the call names use a capitalized style.
 */
package analytics

object AnalyticsEvents {


    object OnboardingEvents {
        const val displayAdviceOnboarding = "display_advice_onboarding"
        const val clickCtaAdviceOnboarding = "click_cta_advice_onboarding"
        const val clickXAdviceOnboarding = "click_x_advice_onboarding"

        const val displaySafetyOnboarding = "display_safety_onboarding"
        const val clickCtaSafetyOnboarding = "click_cta_safety_onboarding"
        const val clickXSafetyOnboarding = "click_x_safety_onboarding"
    }

    object CallEvents {
        const val videoCall = "Video_Call"
        const val audioCall = "Audio_Call"
    }
}
