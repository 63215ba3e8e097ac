package app.telrinex.chat

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.timeleft.CoachmarkState
import date.CountdownFormatter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import renledor.VideoRoom
import kotlin.coroutines.CoroutineContext

/**
 * The blind date's chat step clock: [elapsedTime] ticks every second from the step's start; from
 * the step's duration [updateTimeLeft] gives what the screen shows of the time left, and the end
 * of the chat once it has run out.
 */
internal class ChatStepViewModel(
    private val resources: Resources,
    private val renleDor: VideoRoom,
    private val countdownFormatter: CountdownFormatter,
    private val ioContext: CoroutineContext,
) : ViewModel() {

    private val mutableElapsedTime = MutableLiveData<Long>()
    val elapsedTime: LiveData<Long> = mutableElapsedTime

    private val mutableCoachmarkState = MutableLiveData<CoachmarkState>(CoachmarkState.HiddenState)
    val coachmarkState: LiveData<CoachmarkState> = mutableCoachmarkState

    init {
        viewModelScope.launch {
            var seconds = 0L
            while (mutableCoachmarkState.value != CoachmarkState.ClosedState) {
                mutableElapsedTime.value = seconds
                delay(ONE_SECOND_MILLIS)
                seconds++
            }
        }
    }

    fun updateTimeLeft(durationSeconds: Long, elapsedSeconds: Long) {
        val secondsLeft = durationSeconds - elapsedSeconds
        mutableCoachmarkState.value = when {
            secondsLeft <= 0 -> CoachmarkState.ClosedState
            else -> CoachmarkState.ShowTimeLeft(
                timeLeftLabel = countdownFormatter.format(secondsLeft),
                backgroundColor = if (secondsLeft <= LAST_SECONDS) android.R.attr.colorAccent else android.R.attr.colorBackground,
                textColorRes = android.R.attr.textColorPrimary,
            )
        }
    }

    companion object {
        const val ONE_SECOND_MILLIS = 1000L
        const val LAST_SECONDS = 30
    }
}
