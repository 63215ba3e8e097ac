/*
 * Immutable countdown snapshot: numeric progress, finished flag and message text.
 */
package evvanix.lobby

data class TimerViewData(
    val progress: Int,
    val isFinished: Boolean,
    val countDownMessage: String,
)
