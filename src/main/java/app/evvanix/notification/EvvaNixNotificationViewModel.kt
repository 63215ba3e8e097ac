/*
 * Decides, on each load call, whether to surface a timed notification and publishes the outcome as
 * a view state. load checks a remote feature flag and a per-day display record. It then starts a
 * coroutine on ioContext that waits DELAY_MS, fetches date sections, maps them with the injected
 * map function, and posts the result to viewState through launchForResult. The visible flag is
 * read only after the wait. An Open result records the display time in state so later loads that
 * day are skipped.
 */
package app.evvanix.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.endpoints.DateSectionsApi
import evvanix.EvvaNixState as EvvaNixNotificationViewState
import evvanix.notification.state.EvvaNixNotificationState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.JsonDateAreaSections
import net.jalvivia.android.live.speed.dating.notification.core.EvvaNixNotificationException
import java.time.Clock
import java.time.Instant
import remoteconfig.RemoteConfigProvider
import viewmodel.launchForResult

class EvvaNixNotificationViewModel(
    private val service: DateSectionsApi,
    private val remoteConfig: RemoteConfigProvider,
    private val map: (JsonDateAreaSections) -> EvvaNixNotificationViewState,
    private val ioContext: CoroutineContext,
    private val mutableLiveData: MutableLiveData<EvvaNixNotificationViewState> = MutableLiveData(),
    private val clock: Clock,
    private val state: EvvaNixNotificationState
) : ViewModel() {

    companion object {
        /**
         * One minute: 1 * 60 * 1000 = 60,000 ms.
         */
        const val DELAY_MS = 1 * 60 * 1000L
    }

    /**
     * Read-only view of mutableLiveData; results arrive through postValue from the coroutine, so
     * they land after load has returned.
     */
    val viewState: LiveData<EvvaNixNotificationViewState> = mutableLiveData

    /**
     * Checked once, after the delay; if true by then, the result is Expired and no request is
     * sent.
     */
    var visible = false

    fun load() {
        // Comparing with true makes a null flag count as off. isDisplayedToday uses the injected
        // clock, so the day boundary follows that clock.
        if (remoteConfig.getNamespace("feature-flip").getBoolean("live_speed_dating") == true && !state.isDisplayedToday(clock)) {
            launchForResult(ioContext, mutableLiveData::postValue) {
                try {
                    // The wait runs before visible is checked and before any network call.
                    delay(DELAY_MS)
                } catch (e: EvvaNixNotificationException) {
                    return@launchForResult EvvaNixNotificationViewState.Inactive
                }
                try {
                    if (visible) return@launchForResult EvvaNixNotificationViewState.Expired
                    val sections = try {
                        service.getSections()
                    } catch (e: XlException) {
                        // Wraps transport errors so the outer catch turns them into Inactive.
                        throw EvvaNixNotificationException("Network error", e)
                    }
                    return@launchForResult when {
                        sections.isSuccessful -> {
                            val sectionState = when {
                                sections.isSuccessful -> try {
                                    // A null body throws inside this try, so it is rewrapped as a
                                    // Parsing error with the null-body exception as its cause; the
                                    // outcome is still Inactive.
                                    map(
                                        sections.body
                                            ?: throw EvvaNixNotificationException("Body is null", sections.cause)
                                    )
                                } catch (throwable: Throwable) {
                                    throw EvvaNixNotificationException(
                                        "Parsing error",
                                        throwable
                                    )
                                }
                                else -> throw EvvaNixNotificationException(
                                    "Request not successful (${sections.code})",
                                    sections.cause
                                )
                            }
                            // Only Open marks the day as used; any other mapped state leaves state
                            // unchanged, so a later load can try again.
                            if (sectionState is EvvaNixNotificationViewState.Open) state.setDateOfDisplay(
                                Instant.now(clock)
                            )
                            sectionState
                        }
                        else -> EvvaNixNotificationViewState.Inactive
                    }
                } catch (exception: EvvaNixNotificationException) {
                    // Catches only EvvaNixNotificationException; other throwables from the block
                    // are not turned into Inactive here.
                    return@launchForResult EvvaNixNotificationViewState.Inactive
                }
            }
        }
    }
}
