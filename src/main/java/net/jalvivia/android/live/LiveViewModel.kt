/*
 * Decides whether the live entry should appear as live, absent or failed, and publishes that state
 * through LiveData. load runs on the injected background context and tries three checks in order:
 * a remote fake-door flag, then live rooms (fetched only when their flag is on), then promotions
 * active at the clock's current time. The first check that returns true wins, and the later ones
 * are never called. Network, unsuccessful-response and parsing failures are wrapped as
 * LiveException, which load turns into the error state and logs. Each state update is posted on
 * the main context as its own child coroutine.
 */
package net.jalvivia.android.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.Clock
import java.time.OffsetDateTime
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.services.LiveRoomsService
import net.jalvivia.android.api.xl.services.PromotionService
import remoteconfig.RemoteConfig
import timber.log.Timber

class LiveViewModel(
    private val mutableLiveData: MutableLiveData<LiveState>,
    private val coroutineContext: CoroutineContext,
    private val coroutineMainContext: CoroutineContext,
    private val promotionService: PromotionService,
    private val liveRoomsService: LiveRoomsService,
    private val remoteConfig: RemoteConfig,
    private val clock: Clock
) : ViewModel() {

    /**
     * Observers get this read-only view; only display writes to the backing mutable data.
     */
    val liveData: LiveData<LiveState> = mutableLiveData

    /**
     * Setting LiveData's value must happen on the main thread, so this launches a child of the
     * caller's scope on the main context without waiting for it.
     */
    private fun display(scope: CoroutineScope, liveState: LiveState) = scope.launch(coroutineMainContext) {
        mutableLiveData.value = liveState
    }

    @Throws(LiveException::class)
    private fun hasLiveRooms(): Boolean {
        // Only a flag that reads true enables the rooms; a missing or other value counts as
        // disabled.
        val isEnabled =
            remoteConfig.getNamespace("feature-flip").getBoolean("live_room_hyperconnect_v2") == true
        if (isEnabled) {
            val liveRoomsResponse = try {
                liveRoomsService.getRooms()
            } catch (e: XlException) {
                throw LiveException("Network error", e)
            }

            // A response that arrived but failed becomes an error carrying its status code and
            // cause.
            if (!liveRoomsResponse.isSuccessful) {
                throw LiveException("Request not successful (${liveRoomsResponse.code})", liveRoomsResponse.cause)
            }

            // The null-body exception thrown inside this try is caught by the Throwable handler
            // below, so it surfaces as the cause of a "Parsing error".
            val collection = try {
                if (liveRoomsResponse.body == null) {
                    throw LiveException("Body is null", liveRoomsResponse.cause)
                }

                liveRoomsResponse.body!!.rooms
            } catch (e: Throwable) {
                throw LiveException("Parsing error", e)
            }
            // One room is enough; an empty list means no live rooms.
            return collection.isNotEmpty()
        }

        return false
    }

    @Throws(LiveException::class)
    private fun hasActivePromotion(): Boolean {
        val response = try {
            promotionService.getPromotions()
        } catch (e: XlException) {
            throw LiveException("Network error", e)
        }
        if (!response.isSuccessful) {
            throw LiveException("Request not successful (${response.code})", response.cause)
        }

        val promotions = try {
            if (response.body == null) {
                throw LiveException("Body is null", response.cause)
            }

            response.body!!.promotions
        } catch (e: Throwable) {
            throw LiveException("Parsing error", e)
        }
        // Both bounds are inclusive, so a promotion ending exactly now still counts; the return
        // inside the inline forEach exits the whole method, and an empty list yields false.
        promotions.forEach { promotion ->
            val now = OffsetDateTime.now(clock)
            if (now >= promotion.start_date && now <= promotion.end_date) {
                return true
            }
        }
        return false
    }

    /**
     * Unlike the other checks, this reads only remote config and makes no network call.
     */
    private fun isFakeDoorEnabled(): Boolean {
        return remoteConfig
            .getNamespace("feature-flip")
            .getBoolean("live_fake_door") == true
    }

    /**
     * The when branches run lazily in order, so a failure in the rooms check skips promotions
     * entirely. Only LiveException is caught here; other throwables escape the coroutine. The
     * returned Job lets callers cancel or join.
     */
    fun load(): Job = viewModelScope.launch(coroutineContext) {
        try {
            when {
                isFakeDoorEnabled() -> display(this, LiveState.Live)
                hasLiveRooms() -> display(this, LiveState.Live)
                hasActivePromotion() -> display(this, LiveState.Live)
                else -> display(this, LiveState.None)
            }
        } catch (e: LiveException) {
            display(this, LiveState.Error)
            Timber.e(e)
        }
    }

    class LiveException(
        message: String? = null,
        cause: Throwable? = null
    ) : Throwable(message, cause)
}
