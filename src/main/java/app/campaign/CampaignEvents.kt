/*
 * Holds the event-name strings that the campaign trackers pass to EventTracker2.logEvent, so each
 * name is defined in one place.
 */
package app.campaign

/**
 * Tag-manager event names logged by the campaign trackers.
 */
object CampaignEvents {
    const val PROFILE_COMPLETION_EVENT = "EVENT_PROFILE_COMPLETION"
    const val SUBS_EVENT = "EVENT_SUBS"
    const val NRC_EVENT = "EVENT_NRC"
    const val REGISTRATION_EVENT = "EVENT_REGISTRATION"
    /**
     * This name is lower-case, unlike the others, and is logged right after REGISTRATION_EVENT by
     * RegistrationCampaignTracker.
     */
    const val SIGN_UP_EVENT = "sign_up"
    const val REG_22PLUS_EVENT = "EVENT_REG_22plus"
    const val REG_25PLUS_EVENT = "EVENT_REG_25plus"
    const val REG_30PLUS_EVENT = "EVENT_REG_30plus"
    const val REG_40PLUS_EVENT = "EVENT_REG_40plus"
}
