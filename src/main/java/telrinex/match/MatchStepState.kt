package telrinex.match

/**
 * The states of the blind date's choice step: the choice countdown, the choices being sent, the
 * match found (with its own countdown), the match's one-to-one accepted, the end, or an error.
 */
sealed class MatchStepState {

    /** [elapsedSeconds] since the countdown started, [timeLeft] formatted as mm:ss. */
    data class Countdown(val elapsedSeconds: Int, val timeLeft: String) : MatchStepState()

    object Loading : MatchStepState()

    /** The match's private room and member; [countdownLabel] is set for its last ten seconds. */
    data class MatchSuccess(val roomId: String, val aboId: String, val countdownLabel: String?) : MatchStepState()

    data class ChoiceValidated(val roomId: String, val aboId: String) : MatchStepState()

    object Ended : MatchStepState()

    object Unavailable : MatchStepState()
}
