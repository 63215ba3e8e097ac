package app.call

import net.api.errors.ServiceException2
import app.chat.CallEngineExecutors
import app.media.audio.IceConfig
import logging.Logger
import java.util.concurrent.ScheduledFuture
import java.util.function.Consumer
import java.util.function.Supplier

/**
 * Periodically refreshes the ICE configs. Every refresh cycle is a one-shot timer that reloads the
 * ICE configs, and it schedules the next refresh cycle after the current one.
 */
class IceConfigRefresher(
  private val endpointConfigRepo: Supplier<MutableList<IceConfig>>,
  private val iceConfigRepo: Consumer<MutableList<IceConfig>>,
) {
  private var refreshTask: ScheduledFuture<*>? = null
  var iceConfigs: List<IceConfig>? = null
    private set

  fun cancelRefreshTask() {
    refreshTask?.cancel(true)
  }

  fun scheduleRefresh(newIceConfigs: List<IceConfig>?) {
    iceConfigs = newIceConfigs
    // Any pending refresh is cancelled so only one timer chain is ever active.
    cancelRefreshTask()

    // Take the delta value between expiration and creation time as the timer duration
    var timerDuration = if (newIceConfigs != null) {
      // The second config, at index 1, supplies the expiry window; a single-entry list uses its
      // only config.
      val ecfg = newIceConfigs.getOrNull(1) ?: newIceConfigs[0]
      ecfg.expiredAt - ecfg.createdAt
    } else {
      // Without configs, the base duration is one minute; after subtracting the margin it is
      // clamped back up to one minute.
      1 * 60 * 1000L // 1 minute
    }
    Logger.debug("startAuthTimer $timerDuration")
    val diffBetweenExpirationAndNow = 60 * 1000L

    // Fire 60s before the token expiration time to reload ICE
    timerDuration -= diffBetweenExpirationAndNow
    var delayTime = timerDuration
    // The delay is kept between one minute and one hour, so a short or negative window never
    // causes a tight loop.
    if (delayTime > 60 * 60 * 1000L) {
      delayTime = 60 * 60 * 1000L // 1 hour
    }
    if (delayTime < 60 * 1000L) {
      delayTime = 60 * 1000L // 1 minute at least
    }
    // Each run reloads and reschedules itself. A service error is logged and ends the chain, since
    // nothing reschedules after a failure.
    refreshTask = CallEngineExecutors.schedule({
      try {
        reloadIceConfigs()
      } catch (e: ServiceException2) {
        Logger.error(e.message)
      }
    }, delayTime)
  }

  fun postReload() {
    CallEngineExecutors.runOnCallEngineThread { reloadIceConfigs() }
  }

  fun reloadIceConfigs() {
    val configs = endpointConfigRepo.get()
    iceConfigRepo.accept(configs)
    scheduleRefresh(configs)
  }
}
