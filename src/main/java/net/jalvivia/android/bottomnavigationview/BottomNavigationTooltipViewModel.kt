/*
 * Decides whether to show a coachmark over a bottom navigation tab with the current super message
 * count, then passes the built view data to a caller's callback. load runs the checks on ioContext
 * and runs the callback on mainContext. canDisplay requires three things: the stored last display
 * date is not within the past day, the local hour is between 12 and 22, and the counter is above
 * zero. After the callback runs, tooltipShown stops later load calls on this instance.
 */
package net.jalvivia.android.bottomnavigationview

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.counters.CounterReader
import app.counters.CounterType
import bottomnavigation.GalbeZaDateStore
import bottomnavigation3.CoachmarkViewData
import java.time.Clock
import java.time.Duration
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import net.jalvivia.android.counters.store.CountersStoreException
import remoteconfig.RemoteConfigProvider

class BottomNavigationTooltipViewModel(
    private val ioContext: CoroutineContext,
    private val mainContext: CoroutineContext,
    private val galbeZaCoachmarkState: GalbeZaDateStore,
    private val countersStoreReader: CounterReader,
    private val clock: Clock,
    private val remoteConfig: RemoteConfigProvider,
    private val resources: Resources
) : ViewModel() {

    private var tooltipShown = false

    /**
     * A store failure gives a count of 0, so the label can still be built.
     */
    private fun getCount(type: CounterType): Int =
        try {
            countersStoreReader.get(type)
        } catch (e: CountersStoreException) {
            Logger.e(e)
            0
        }

    /**
     * A store failure counts as no messages, which blocks display in canDisplay.
     */
    fun hasSuperMessages() = try {
        countersStoreReader.get(CounterType.SUPER_MESSAGES) > 0
    } catch (e: CountersStoreException) {
        Logger.logException(e)
        false
    }

    /**
     * True only when the stored date is after now minus 24 hours. A null date yields false, so
     * display is allowed.
     */
    fun wasShownToday() =
        galbeZaCoachmarkState.drariRexLastDisplayedDate
            ?.isAfter(clock.instant().minus(Duration.ofDays(1))) ?: false

    /**
     * The range is inclusive on whole hours: 22:59 gives hour 22 and is not outside, while 23:00
     * is outside. The hour is read in the clock's zone.
     */
    fun isOutsideHours() = (MIN_HOUR..MAX_HOUR)
        .contains(
            clock.instant()
                .atZone(clock.zone)
                .hour
        )
        .not()

    private fun buildCountLabel(): String {
        val count = getCount(CounterType.SUPER_MESSAGES)
        // For example, a count of 150 becomes "99+" and a count of 5 stays 5. The plural form is
        // still chosen from the raw count.
        val value = if (count > 99) "99+" else count
        val pattern = resources.getQuantityString(R.plurals.super_message_count, count)
        // The value may be "99+", so the integer placeholder is formatted as a string
        return pattern
            .replace("%1\$d", "%1\$s")
            .format(value)
    }

    fun load(display: (CoachmarkViewData) -> Unit) {
        // The flag is set only after the callback has run on mainContext, so two load calls made
        // before that can both launch a check.
        if (tooltipShown.not()) {
            viewModelScope.launch(ioContext) {
                try {
                    if (canDisplay()) {
                        inUiContext(display, createDisplay())
                    }
                } catch (e: Exception) {
                    // Any failure, including one from the callback, is only logged, and display is
                    // not called.
                    Logger.logException(e)
                }
            }
        }
    }

    private fun canDisplay(): Boolean {
        // Because && short-circuits, the counter store is read only when the date and hour checks
        // pass.
        return wasShownToday().not()
            && isOutsideHours().not()
            && hasSuperMessages()
    }

    private suspend fun inUiContext(listener: (CoachmarkViewData) -> Unit, display: CoachmarkViewData) =
        withContext(mainContext) {
            listener(display)
            // This is set after the listener returns. If the listener throws, the flag stays false
            // and load may try again.
            tooltipShown = true
        }

    /**
     * The coachmark points at tab 7, the interactions tab.
     */
    private fun createDisplay() = CoachmarkViewData(
        type = CoachmarkViewData.CoachmarkType.GalbeZaCount,
        tab = 7,
        textContent = buildCountLabel()
    )

    companion object {
        // These are the inclusive bounds of the local hour range checked in isOutsideHours.
        private const val MIN_HOUR = 12
        private const val MAX_HOUR = 22
    }
}
