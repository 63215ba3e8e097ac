/*
 * Groups call analytics strings into nested namespaces by call type, media type and notification
 * action such as accept, decline and display.
 */
package app.call.incoming

object CallTrackingEvents {
  object CallTypeEvents {
    const val CALL = "Call"
  }

  object MediaTypeEvents {
    const val VIDEO = "Video"
    const val AUDIO = "Audio"
  }

  object NotificationEvents {
    const val DECLINE_TAP = "Decline_Tap"
    const val ACCEPT_TAP = "Accept_Tap"
    const val CALL_NOTIFICATION_DISPLAY = "Call_Notification_Display"
    const val MISSED_CALL_RECEIVER = "Missed_call_receiver"
  }
}
