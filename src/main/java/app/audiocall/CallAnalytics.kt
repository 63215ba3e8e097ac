/*
 * Groups fixed analytics strings as compile-time constants: event names, a call label and an audio
 * label.
 */
package app.audiocall

object CallAnalytics {
    object CallEventNames {
        const val missedCall = "Missed_call"
        const val audioCallReport = "Audio_Call_Report"
        const val hangupCallTap = "Hangup_call_tap"
    }

    object CallNames {
        const val call = "Call"
    }

    object AudioNames {
        const val audio = "Audio"
    }
}
