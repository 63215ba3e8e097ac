/*
 * Schedules a TimerTask at fixed rate on a new Timer, logging delay and period.
 */
package analytics2

import java.util.Timer
import java.util.TimerTask
import logging.Logger

// Schedule Timer
internal fun TimerTask.scheduleTimer(delay: Long, period: Long) {
    Logger.debug("scheduleTimer : $this | delay : $delay period : $period")
    Timer().scheduleAtFixedRate(this, delay, period)
}
