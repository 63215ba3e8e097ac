/*
 * Publishes a countdown string and a matching empty-list description as LiveData, both produced by
 * the injected delayFormatter from a stored target time. setTargetTime stores the target and
 * refreshes both values at once. After that, refreshes come only from the system time-tick
 * broadcast, which arrives once a minute and only while maintainCountdown's observer has the
 * receiver registered, between onStart and onStop. Every refresh writes the two LiveData together,
 * so they always show the same timer value.
 */
package net.jalvivia.android.one.profile.view.galbeza.selection.timer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import galbeza.R
import java.time.OffsetDateTime
import kotlin.coroutines.CoroutineContext

/**
 * ViewModel managing the countdown timer logic and state.
 */
class TimerViewModel(
    private val mutableContentTimerLiveData: MutableLiveData<String>,
    private val mutableEmptyDescriptionLiveData: MutableLiveData<String>,
    val io: CoroutineContext,
    val delayFormatter: (OffsetDateTime?) -> String,
    val resources: Resources
) : ViewModel() {

    val timerText: LiveData<String> = mutableContentTimerLiveData
    val emptyDescriptionText: LiveData<String> = mutableEmptyDescriptionLiveData

    /**
     * Stays null until setTargetTime is called; null is passed straight to delayFormatter, so how
     * an unset target renders is up to the formatter.
     */
    var targetTime: OffsetDateTime? = null
        private set

    init {
        // Placeholder shown until the first setTargetTime call or time tick.
        mutableContentTimerLiveData.value = "--:--"
        mutableEmptyDescriptionLiveData.value = formatEmptyDescription("--:--")
    }

    /**
     * Formats the empty description with the timer value using the resource.
     */
    private fun formatEmptyDescription(timerValue: String): String {
        // The resource's format specifier receives the timer text; if the resource has no
        // specifier, the value is dropped without error.
        return resources.getString(R.string.selection_list_empty_text).format(timerValue)
    }

    val timeTickReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == Intent.ACTION_TIME_TICK) {
                // Formats the stored target, so a tick before setTargetTime formats null.
                updateCountdown(targetTime)
            }
        }
    }

    /**
     * Observes the lifecycle to register/unregister the time tick receiver.
     */
    fun maintainCountdown(owner: LifecycleOwner, context: Context) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                context.registerReceiver(timeTickReceiver, IntentFilter(Intent.ACTION_TIME_TICK))
            }

            override fun onStop(owner: LifecycleOwner) {
                // No ticks arrive while stopped, and onStart does not refresh, so after returning
                // the text can lag for up to a minute.
                context.unregisterReceiver(timeTickReceiver)
                super.onStop(owner)
            }
        })
    }

    /**
     * Sets the target time for the countdown and starts it.
     */
    fun setTargetTime(target: OffsetDateTime?) {
        // Stored first so that later ticks reuse this target.
        targetTime = target
        updateCountdown(target)
    }

    /**
     * Updates the countdown display with the formatted time.
     */
    private fun updateCountdown(target: OffsetDateTime?) {
        val countdownValue = delayFormatter(target)
        mutableContentTimerLiveData.value = countdownValue
        mutableEmptyDescriptionLiveData.value = formatEmptyDescription(countdownValue)
    }
}
