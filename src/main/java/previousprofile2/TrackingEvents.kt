/*
 * Groups the string names used for tracking: one screen event, plus button, tooltip, paycard,
 * payment and no-tap events nested under ButtonEvents.
 */
package previousprofile2

object TrackingEvents {

    object ScreenEvents {
        const val PREVIOUS_PROFILE = "previous_profile"
    }

    object ButtonEvents {

        const val BUTTON_DISPLAY = "button_display"
        const val BUTTON_TAP = "button_tap"
        const val TOOLTIP_ONBOARDING_DISPLAY = "tooltip_onboarding_display"
        const val TOOLTIP_MUTUAL_DISPLAY = "tooltip_mutual_display"
        const val PAYCARD_DISPLAY = "paycard_display"
        const val PAYMENT_TAP = "payment_tap"
        const val NO_TAP = "no_tap"
    }
}
