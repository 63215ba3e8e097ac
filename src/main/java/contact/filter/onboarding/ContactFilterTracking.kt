/*
 * String constants for the analytics and eligibility keys of the contact filter feature; the
 * fragment sends CATEGORY with the display and tap actions.
 */
package contact.filter.onboarding

object ContactFilterTracking
{
    object EligibilityKeys
    {
        const val HAS_RIGHT_KEY = "has_right_to_feature"
        const val ELIGIBLE_KEY = "eligible_to_feature"
    }

    object ContactFilterCategory
    {
        const val CATEGORY = "contact_filter"
    }

    object OnboardingEvents
    {
        const val EVENT_DISPLAY = "contact_filter_onboarding_display"
        const val EVENT_TAP = "contact_filter_onboarding_tap"
    }
}
