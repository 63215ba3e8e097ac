/*
 * Turns a category's member feed into a ProfileSwipeUpdate and adds optional promo counts derived
 * from the swipe position. loadSwipeMembers reads the members store, drops members with an empty
 * aboId, reads the quota from feed metadata, asks the filter-status endpoint whether custom
 * filters exist, and then runs one helper per promo. Each helper combines a feature flag or state
 * check with a position ceiling from the companion object and answers null when the promo does not
 * apply. The Clock passed in is used by both date-sensitive checks. Helper network errors turn
 * into null or false; store errors are rewrapped.
 */
package profile.swipe.repository

import api.endpoints.DateSectionsApi
import fenrelin.FenreLinState
import eligibility.EligibilityChecker
import feedback.FeedbackGate
import fenberix.EvvaNixPromoState
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.membersstore.MembersStore
import net.jalvivia.android.one.profile.view.swipe.core.OneProfileViewSwipeMemberException
import net.jalvivia.android.one.profile.view.swipe.core.OneProfileViewSwipeNoFilterException
import app.profile.swipe.OneProfileViewSwipeRepository
import app.profile.swipe.model.ProfileSwipeItem
import app.profile.swipe.model.ProfileSwipeModel
import app.profile.swipe.model.SwipeFilterInfo
import remoteconfig.RemoteConfigProvider
import discovery.DiscoverCategory
import java.time.Clock
import java.time.OffsetDateTime

internal class OneProfileSwipeRepository(
    private val remoteConfig: RemoteConfigProvider,
    private val membersService: MembersService,
    private val eligibilityChecker: EligibilityChecker,
    private val fenreLinState: FenreLinState,
    private val dateAreaService: DateSectionsApi,
    private val evvaNixPromoState: EvvaNixPromoState,
    private val category: DiscoverCategory,
    private val membersStore: MembersStore,
    private val clock: Clock,
    private val feedbackGate: FeedbackGate
) : OneProfileViewSwipeRepository {

    /**
     * Always returns an update model; there is no unavailable branch here.
     */
    override fun loadSwipeMembers(search: String?, position: Int): ProfileSwipeModel.ProfileSwipeUpdate {
        try {
            val membersFeed = membersStore.getMembersByCategory(category, search)
            // quotaReached is true only for a remaining count of exactly 0, so a missing meta or
            // quota gives false; hasFilters costs a network call on every load.
            return ProfileSwipeModel.ProfileSwipeUpdate(
                members = membersFeed.members.mapNotNull { member ->
                    try {
                        // An empty aboId is thrown and caught right here, logging the error and
                        // dropping just that member through mapNotNull.
                        ProfileSwipeItem(
                            aboId = member.aboId.takeIf { it.isNotEmpty() } ?: throw IllegalArgumentException("aboId is not valid"),
                            nickname = member.nickname
                        )
                    } catch (error: IllegalArgumentException) {
                        Logger.tag("OneProfileViewSwipeRepo").error(error)
                        null
                    }
                },
                quotaReached = membersFeed.meta?.quota?.remaining == 0,
                hasFilters = fetchFiltersStatus(),
                audioRemainingSlots = audioRemainingSlots(position),
                liveDatingInfo = findLiveDatingSlot(position),
                passToUnlockRemaining = findPassRemaining(position),
                feedbackRemaining = findFeedbackRemaining(position)
            )
        } catch (e: MembersStore.MembersStoreException) {
            // Only MembersStoreException is translated, with the store error kept as the cause.
            throw OneProfileViewSwipeMemberException("Members not found", e)
        }
    }

    private fun audioRemainingSlots(position: Int): Int? {
        val isTestAudioActive = remoteConfig.getNamespace("feature-flip").getBoolean("audio_on_profile") == true
        // Beyond position 3 or with the flag off, the members endpoint is never called.
        if (!isTestAudioActive || position > AUDIO_MAX_POSITION) return null

        return try {
            // Requires at least two members in the response; position 2 then gives 3 - 2 = 1, and
            // a shorter list or null body gives null.
            membersService.getMembersBrareVex2().body?.members?.run {
                if (size >= 2) AUDIO_MAX_POSITION - position else null
            }
        } catch (apiException: XlException) {
            null
        }
    }

    private fun findLiveDatingSlot(position: Int): SwipeFilterInfo? {
        val isLiveDatingEnabled = isLiveDatingEnabled()
        // Either live-dating flag enables the slot, but a promo already shown today on the shared
        // clock or a position past 5 still hides it.
        if (!isLiveDatingEnabled || evvaNixPromoState.isDisplayedToday(clock) || position > DATING_MAX_POSITION) return null

        return try {
            dateAreaService.getSections().body?.blind2date?.run {
                // Strict comparisons: the current time must fall strictly between start_date and
                // end_date, so the exact boundaries give null.
                OffsetDateTime.now(clock).takeIf { it.isAfter(start_date) && it.isBefore(end_date) }?.let {
                    SwipeFilterInfo(
                        position = DATING_MAX_POSITION - position,
                        startDate = start_date,
                        endDate = end_date
                    )
                }
            }
        } catch (e: XlException) {
            null
        }
    }

    private fun findPassRemaining(position: Int): Int? {
        // Position 12 passes and yields 0; anything beyond 12 returns before the display state or
        // eligibility checker is consulted.
        return if (
            position <= PASS_MAX_POSITION
            && fenreLinState.shouldDisplay(clock, category.name)
            && isPassEnabled()
        ) PASS_MAX_POSITION - position else null
    }

    /**
     * The flag is read first, then the position ceiling, so the gate is asked only when both hold;
     * position 0 yields 3.
     */
    private fun findFeedbackRemaining(position: Int): Int? {
        return if (
            isFeedbackLayersEnabled()
            && position <= FEEDBACK_MAX_POSITION
            && feedbackGate.shouldShow()
        ) FEEDBACK_MAX_POSITION - position else null
    }

    // Any failure while fetching or reading the filter status counts as "no filters".
    private fun fetchFiltersStatus(): Boolean {
        try {
            // Network exceptions are converted so one outer catch covers every failure.
            val response = try {
                membersService.getMemberFiltersStatus()
            } catch (cause: XlException) {
                throw OneProfileViewSwipeNoFilterException("Network error", cause)
            }

            if (response.isSuccessful) {
                // The exception thrown for a null body is itself caught by the Throwable clause
                // and rewrapped as a parsing error, which the outer catch then maps to false.
                return try {
                    response.body?.hasCustomFilters
                        ?: throw OneProfileViewSwipeNoFilterException("Body is null", response.cause)
                } catch (parseError: Throwable) {
                    throw OneProfileViewSwipeNoFilterException("Parsing error", parseError)
                }
            } else {
                // A non-successful response carries its status code into the message before being
                // mapped to false.
                val statusCode = response.code
                throw OneProfileViewSwipeNoFilterException("Request not successful ($statusCode)", response.cause)
            }
        } catch (filterError: OneProfileViewSwipeNoFilterException) {
            return false
        }
    }

    /**
     * A null answer from the checker counts as not eligible.
     */
    private fun isPassEnabled(): Boolean = eligibilityChecker.isEligible("pass") == true

    /**
     * Two separate flags in the same namespace each enable live dating on their own.
     */
    private fun isLiveDatingEnabled(): Boolean =
        remoteConfig.getNamespace("feature-flip").getBoolean("live_24_lsd_stvalentin") == true
                || remoteConfig.getNamespace("feature-flip").getBoolean("live_speed_dating") == true

    private fun isFeedbackLayersEnabled(): Boolean =
        remoteConfig.getNamespace("feature-flip").getBoolean("feedback_layers_swipe") == true

    /**
     * Per-promo position ceilings; each remaining count is ceiling minus position, so position 1
     * gives feedback 2, dating 4 and pass 11.
     */
    companion object {
        const val AUDIO_MAX_POSITION = 3
        const val FEEDBACK_MAX_POSITION = 3
        const val DATING_MAX_POSITION = 5
        const val PASS_MAX_POSITION = 12
    }
}
