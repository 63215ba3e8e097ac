/*
 * Builds the swipe model for one discover category from the members store and decorates it with
 * optional promo slot counts. loadSwipeMembers first asks shouldUseOptimizedSearch whether to give
 * up with Unavailable; otherwise it fetches members, drops unusable entries and calls the slot
 * helpers with the current swipe position. Each helper checks remote-config flags, state objects
 * or eligibility, plus a position ceiling from the companion constants, and returns null when its
 * promo should not appear. The injected Clock is shared by every date-based check. Network errors
 * in the helpers become null or false instead of propagating.
 */
package profile.swipe.repository

import api.endpoints.DateSectionsApi
import fenrelin.FenreLinState
import eligibility.EligibilityChecker
import app.onboarding.OnboardingRule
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

class OneProfileSwipeFilteredRepository(
    private val category: DiscoverCategory,
    private val membersStore: MembersStore,
    private val membersService: MembersService,
    private val remoteConfig: RemoteConfigProvider,
    private val eligibilityChecker: EligibilityChecker,
    private val fenreLinState: FenreLinState,
    private val dateAreaService: DateSectionsApi,
    private val evvaNixPromoState: EvvaNixPromoState,
    private val clock: Clock,
    private val onboardingRule: OnboardingRule
) : OneProfileViewSwipeRepository {

    /**
     * Ceilings on the swipe position for each promo; a slot's remaining count is ceiling minus
     * position, so position 3 against PASS_MAX_POSITION 12 gives 9.
     */
    companion object {
        const val AUDIO_MAX_POSITION = 3
        const val DATING_MAX_POSITION = 5
        const val PASS_MAX_POSITION = 12
    }

    override fun loadSwipeMembers(search: String?, position: Int): ProfileSwipeModel {
        try {
            // When this gate returns true, nothing is fetched and no slot helper runs.
            if (shouldUseOptimizedSearch()) return ProfileSwipeModel.Unavailable

            val membersFeed = membersStore.getMembersByCategory(category, search)
            return ProfileSwipeModel.ProfileSwipeUpdate(
                members = membersFeed.members.mapNotNull { member ->
                    try {
                        // An empty aboId throws inside this try, so the catch logs it and
                        // mapNotNull drops only that member; the rest of the feed still comes
                        // through.
                        ProfileSwipeItem(
                            aboId = member.aboId.takeIf { it.isNotEmpty() } ?: throw IllegalArgumentException("aboId is not valid"),
                            nickname = member.nickname
                        )
                    } catch (error: IllegalArgumentException) {
                        Logger.tag("OneProfileViewSwipeRepo").error(error)
                        null
                    }
                },
                hasFilters = membersFeed.meta?.hasCustomFilters == true,
                audioRemainingSlots = audioRemainingSlots(position),
                liveDatingInfo = findLiveDatingSlot(position),
                passToUnlockRemaining = findPassRemaining(position),
                extendedModeStartIndex = membersFeed.meta?.extendedModeStartIndex
            )
        } catch (e: MembersStore.MembersStoreException) {
            // The store failure is kept as the cause so callers get a swipe-specific exception
            // without losing the original error.
            throw OneProfileViewSwipeMemberException("Members not found", e)
        }
    }

    private fun audioRemainingSlots(position: Int): Int? {
        val isTestAudioActive = remoteConfig.getNamespace("feature-flip").getBoolean("audio_on_profile") == true
        // A disabled flag or a position past 3 skips the network call entirely.
        if (!isTestAudioActive || position > AUDIO_MAX_POSITION) return null

        return try {
            // Needs a non-null body with at least two members; at position 1 that gives 3 - 1 = 2,
            // and fewer members or a null body gives null.
            membersService.getMembersBrareVex2().body?.members?.run {
                if (size >= 2) AUDIO_MAX_POSITION - position else null
            }
        } catch (apiException: XlException) {
            null
        }
    }

    private fun findLiveDatingSlot(position: Int): SwipeFilterInfo? {
        val isTestDatingActive = remoteConfig.getNamespace("feature-flip").getBoolean("live_speed_dating") == true
        // Also suppressed once the promo state reports it was displayed today on the shared clock.
        if (!isTestDatingActive || evvaNixPromoState.isDisplayedToday(clock) || position > DATING_MAX_POSITION) return null

        return try {
            dateAreaService.getSections().body?.blind2date?.run {
                // Both bounds are exclusive, so a clock reading exactly equal to start_date or
                // end_date yields no slot.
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
        // Position is checked first, so the display state and eligibility lookups are skipped past
        // 12; position 12 itself still passes and yields 0.
        return if (
            position <= PASS_MAX_POSITION
            && fenreLinState.shouldDisplay(clock, category.name)
            && isPassEnabled()
        ) PASS_MAX_POSITION - position else null
    }

    // Any failure while fetching or reading the filter status counts as "no filters".
    private fun fetchFiltersStatus(): Boolean {
        try {
            // A network exception is rewrapped so the single outer catch below handles every
            // failure path the same way.
            val response = try {
                membersService.getMemberFiltersStatus()
            } catch (cause: XlException) {
                throw OneProfileViewSwipeNoFilterException("Network error", cause)
            }

            if (response.isSuccessful) {
                // A null body throws inside this try and is caught by the Throwable clause, so it
                // leaves as a parsing error before the outer catch turns it into false.
                return try {
                    response.body?.hasCustomFilters
                        ?: throw OneProfileViewSwipeNoFilterException("Body is null", response.cause)
                } catch (parseError: Throwable) {
                    throw OneProfileViewSwipeNoFilterException("Parsing error", parseError)
                }
            } else {
                val statusCode = response.code
                throw OneProfileViewSwipeNoFilterException("Request not successful ($statusCode)", response.cause)
            }
        } catch (filterError: OneProfileViewSwipeNoFilterException) {
            return false
        }
    }

    /**
     * Only an explicit true counts as eligible.
     */
    private fun isPassEnabled(): Boolean = eligibilityChecker.isEligible("pass") == true

    /**
     * With the optimization flag on, pending explore filters decide; otherwise the result is the
     * inverse of fetchFiltersStatus, so any failure there makes loadSwipeMembers return
     * Unavailable.
     */
    private fun shouldUseOptimizedSearch(): Boolean = if (
        remoteConfig.getNamespace("feature-flip").getBoolean("h2l_search_optimization") == true
    ) onboardingRule.isExploreFiltersPending() else !fetchFiltersStatus()

}
