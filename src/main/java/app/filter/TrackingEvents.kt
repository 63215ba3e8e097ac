/*
 * Constant string keys used for tracking on the contact-filter screen. They are grouped into the
 * screen name, the user and display events, and the feature-eligibility keys.
 */
package app.filter

object TrackingEvents {

    object ScreenEvents {
        const val FILTER = "contact_filter"
    }

    /**
     * Each value is the literal event name, so editing one renames that event wherever the
     * constant is used.
     */
    object ContactFilterEvents {
        const val DISPLAY = "contact_filter_display"
        const val BACK_TAP = "contact_filter_back_tap"
        const val CTA_VALIDATE_TAP = "contact_filter_cta_validate_tap"
        const val CTA_PAYMENT_TAP = "contact_filter_cta_payment_tap"
        const val CTA_DISABLE_FILTERS_TAP = "contact_filter_cta_disable_filters_tap"
        const val INACTIVATED_SWITCH_TAP = "contact_filter_inactivated_switch_tap"
        const val TOASTER_MISS_VALUE_DISPLAY = "contact_filter_toaster_miss_value_display"
        const val SWITCH_ON_FILTER = "switch_on_filter"
        const val SWITCH_OFF_FILTER = "switch_off_filter"
        const val SHOULD_SAVE_DISPLAY = "should_save_display"
        const val SHOULD_SAVE_LEAVE_TAP = "should_save_leave_tap"
        const val SHOULD_SAVE_X_TAP = "should_save_x_tap"
        const val SHOULD_SAVE_WILL_SAVE_TAP = "should_save_will_save_tap"
        const val CHANGE_FILTER_VALUE_TAP = "Change_filter_value_tap"
    }

    /**
     * Keys for feature eligibility and rights, kept apart from the event names above.
     */
    object FeatureEligibilityKeys {
        const val ELIGIBLE_TO_FEATURE = "eligible_to_feature"
        const val HAS_RIGHT_TO_FEATURE = "has_right_to_feature"
    }
}
