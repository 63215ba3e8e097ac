package app.timeleft

import androidx.annotation.AttrRes

/**
 * What the blind date's chat step shows of its time: nothing yet ([HiddenState]: the microphone is
 * revealed first), the time left with its colours, or the end of the chat ([ClosedState]).
 */
sealed class CoachmarkState {
    object HiddenState : CoachmarkState()

    data class ShowTimeLeft(
        val timeLeftLabel: String,
        @AttrRes val backgroundColor: Int,
        @AttrRes val textColorRes: Int,
    ) : CoachmarkState()

    object ClosedState : CoachmarkState()
}
