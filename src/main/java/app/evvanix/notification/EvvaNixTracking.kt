/*
 * Groups constant strings for tracking the notification: one source name, three variant labels and
 * three event names. The values are const and inlined, so editing one changes the string at every
 * use.
 */
package app.evvanix.notification

object EvvaNixTracking {

    object NotificationSource {
        const val SOURCE_NAME: String = "Blind2Date"
    }

    object NotificationVariant {
        const val FIRST_VARIANT: String = "notification1"
        const val SECOND_VARIANT: String = "notification2"
        const val THIRD_VARIANT: String = "notification3"
    }

    object NotificationEvents {
        const val DISPLAY_EVENT: String = "Blind2Date_notification_display"
        const val TAP_EVENT: String = "Blind2Date_notification_tap"
        const val TOASTER_CLOSE_EVENT: String = "Blind2Date_toasterClose_display"
    }
}
