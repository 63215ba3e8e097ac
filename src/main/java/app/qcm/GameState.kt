/*
 * Screen state: waiting, stepping through a step list, or ended by a leave reason.
 */
package app.qcm

import velvilin.LeaveReason

sealed class GameState {

    object Waiting : GameState()

    data class Steps(
        val steps: List<QcmStep>,
        val currentIndex: Int,
    ) : GameState() {
        /**
         * Null when currentIndex is outside the list, for example -1.
         */
        val currentStep: QcmStep?
            get() = steps.getOrNull(currentIndex)
    }

    data class EndGameError(
        val endReason: LeaveReason,
    ) : GameState()
}
