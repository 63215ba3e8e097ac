/*
 * Publishes a countdown toward a fixed end time. load starts a loop on the given context that runs
 * every 50 ms. Each pass measures the milliseconds left on the injected clock and posts progress,
 * a finished flag and a seconds message. The loop cancels itself after posting the first finished
 * tick.
 */
package live.lobby

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import evvanix.lobby.TimerViewData
import java.time.Clock
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ReadyToEnterTimerViewModel(
    private val mutableLiveData: MutableLiveData<TimerViewData>,
    private val io: CoroutineContext,
    private val clock: Clock,
    private val resources: Resources
) : ViewModel() {

    val countdown: LiveData<TimerViewData> = mutableLiveData

    fun load(
        timerDuration: Int,
        endTime: OffsetDateTime
    ) {
        viewModelScope.launch(io) {
            while (true) {
                // E.g. timerDuration 10000 with endTime 3000 ms away gives timeToGo 3000,
                // elapsedTime 7000 and a message showing 3; whole seconds are truncated, so 2999
                // ms shows 2.
                val timeToGo = OffsetDateTime.now(clock)
                    .until(endTime, ChronoUnit.MILLIS).toInt()
                val elapsedTime = timerDuration - timeToGo

                val readyToEnterCountDownText = String.format(
                    resources.getString(R.string.lobby_message_countdown),
                    timeToGo / 1000
                )

                val timerViewData = TimerViewData(
                    progress = elapsedTime,
                    isFinished = elapsedTime >= timerDuration,
                    countDownMessage = readyToEnterCountDownText
                )

                mutableLiveData.postValue(timerViewData)

                // Stop ticking once the end time has been reached
                if (timerViewData.isFinished) {
                    // cancel() marks the coroutine cancelled, so the delay below throws and the
                    // while loop ends.
                    cancel()
                }

                delay(DELAY_MILLIS)
            }
        }
    }

    companion object {
        const val DELAY_MILLIS = 50L
    }
}
