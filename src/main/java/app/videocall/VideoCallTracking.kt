/*
 * Holds string constants grouped into nested objects by event kind; as const vals they are inlined
 * at each use site when compiled.
 */
package app.videocall

object VideoCallTracking {

    object VideoCallEvent {
        const val VIDEO_CALL = "Video_Call"
        const val VIDEO_CALL_REPORT = "Video_Call_Report"
    }

    object CallCtaEvent {
        const val REPORT_TAP = "Report_Tap"
        const val REPORT_DISPLAY = "Report_Display"
        const val SEND_TAP = "Send_Tap"
        const val CANCEL_TAP = "Cancel_Tap"
        const val MISSED_CALL = "Missed_call"
        const val HANG_UP_TAP = "Hang_Up_Tap"
    }

    object MissedCallEvent {
        const val MISSED_CALL = "Missed_Call"
    }
}
