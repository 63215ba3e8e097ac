/*
 * Decides whether a live badge should show by combining remote-config feature flags with two
 * network checks. hasLiveBadge requires the "live_area" flag, then tries the fake-door flag, a
 * current promotion and active live rooms in that order. Because || short-circuits, a network call
 * is skipped once an earlier check passes. Network, HTTP and parsing failures in the private
 * checks become LiveBadgeException, which hasLiveBadge logs and turns into false. Promotion
 * windows are checked against the injected Clock.
 */
package net.jalvivia.android.bottomnavigationview.repository

import java.time.Clock
import java.time.OffsetDateTime
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.JsonPromotion
import net.jalvivia.android.api.xl.models.JsonPromotions
import net.jalvivia.android.api.xl.models.liverooms.JsonLiveRooms
import net.jalvivia.android.api.xl.services.LiveRoomsService
import net.jalvivia.android.api.xl.services.PromotionService
import net.jalvivia.android.bottomnavigationview.core.LiveBadgeRepository
import remoteconfig.RemoteConfig
import timber.log.Timber

class LiveBadgeRepositoryImpl(
    private val clock: Clock,
    private val promotionService: PromotionService,
    private val liveRoomsService: LiveRoomsService,
    private val remoteConfig: RemoteConfig
) : LiveBadgeRepository {

    override fun hasLiveBadge(): Boolean =
        try {
            // Comparing with true makes a null flag value count as off.
            remoteConfig["feature-flip"].getBoolean("live_area") == true &&
                    (isFakeDoorEnabled()
                            || hasLivePromotion()
                            || hasLiveRooms()
                            )
        } catch (error: LiveBadgeException) {
            Timber.e(error)
            false
        }

    private fun hasLivePromotion(): Boolean {
        val response = try {
            promotionService.getPromotions()
        } catch (error: XlException) {
            throw LiveBadgeException("Network error", error)
        }
        if (!response.isSuccessful) {
            throw LiveBadgeException(
                "Request not successful (${response.code})",
                response.cause
            )
        }
        // The "Body is null" exception thrown inside this try is caught by the Throwable handler
        // and rewrapped as "Parsing error", with the null-body exception as its cause.
        val promotions = try {
            response.body?.promotions
                ?: throw LiveBadgeException("Body is null", response.cause)
        } catch (error: Throwable) {
            throw LiveBadgeException("Parsing error", error)
        }
        // A promotion counts when its type is one of the four listed values and the current time
        // lies in its window, inclusive at both ends; a promotion whose end_date equals now still
        // counts.
        return promotions.any {
            it.type in listOf(
                "medium",
                "lara",
                "blind_test",
                "live_coach"
            ) && with(OffsetDateTime.now(clock)) {
                this >= it.start_date && this <= it.end_date
            }
        }
    }

    private fun isFakeDoorEnabled(): Boolean = remoteConfig["feature-flip"].getBoolean("live_fake_door") == true


    private fun hasLiveRooms(): Boolean {
        // Rooms are queried only while the "live_room_hyperconnect_v2" flag is on; otherwise this
        // check is false without any network call.
        return if(remoteConfig["feature-flip"].getBoolean("live_room_hyperconnect_v2") == true) {
            val response = try {
                liveRoomsService.getRooms()
            } catch (error: XlException) {
                throw LiveBadgeException("Network error", error)
            }
            if (!response.isSuccessful) {
                throw LiveBadgeException(
                    "Request not successful (${response.code})",
                    response.cause
                )
            }
            // True only when the rooms payload is marked active and lists at least one room; a
            // null body is rewrapped as a parsing error, as for promotions.
            return try {
                val rooms = response.body
                    ?: throw LiveBadgeException("Body is null", response.cause)
                rooms.active && rooms.rooms.isNotEmpty()
            } catch (error: Throwable) {
                throw LiveBadgeException("Parsing error", error)
            }
        } else {
            false
        }
    }

    /**
     * Thrown only by the private checks, which run only inside hasLiveBadge's try, so it never
     * reaches callers.
     */
    private class LiveBadgeException(message: String? = null, error: Throwable? = null) : Throwable(message, error)
}
