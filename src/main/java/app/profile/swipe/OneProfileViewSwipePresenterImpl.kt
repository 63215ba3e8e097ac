/*
 * Turns presenter callbacks into SwipeViewEvent values and passes each one to the view function.
 * showProfiles builds the view data: the member list with promo placeholders inserted, optional
 * onboarding pages, the filter flag and the extended-mode start index. The other callbacks each
 * map to a single event, and onError logs the error first. Nothing is kept between calls except
 * the constructor arguments, and the placeholder offset is local to each build.
 */
package app.profile.swipe

import android.content.res.Resources
import app.profile.R
import app.profile.swipe.SwipeViewEvent.BackEvent
import app.profile.swipe.SwipeViewEvent.CloseEvent
import app.profile.swipe.SwipeViewEvent.ErrorEvent
import app.profile.swipe.SwipeViewEvent.RefreshEvent
import app.profile.swipe.SwipeViewEvent.Success
import app.profile.swipe.model.ProfileSwipeItem
import app.profile.swipe.model.ProfileSwipeModel
import app.profile.swipe.model.SwipeFilterInfo
import app.profile.swipe.model.SwipePresenter
import timber.log.Timber

/**
 * view is the only output of this class; resources is read only for the onboarding strings.
 */
class OneProfileViewSwipePresenterImpl(
    val view: (SwipeViewEvent) -> Unit,
    val resources: Resources
) : SwipePresenter {

    override fun onBack() {
        view.invoke(BackEvent)
    }

    override fun showProfiles(
        oneProfileViewSwipe: ProfileSwipeModel.ProfileSwipeUpdate,
        showOnboarding: Boolean
    ) {
        view.invoke(
            Success(
                swipes = OneProfileViewSwipeViewData(
                    members = oneProfileViewSwipe.buildMembers(),
                    onboardingViewData = buildOnboardingPages(showOnboarding),
                    hasCustomFilters = oneProfileViewSwipe.hasFilters,
                    extendedModePosition = oneProfileViewSwipe.extendedModeStartIndex
                )
            )
        )
    }

    override fun onRefresh() {
        view.invoke(RefreshEvent)
    }

    override fun onError(throwable: Throwable) {
        // Logs the throwable before sending ErrorEvent, because the event itself carries no error
        // details.
        Timber.tag("ProfileSwipeMembers")
            .e(throwable)
        view.invoke(ErrorEvent)
    }

    override fun onFinish() {
        view.invoke(CloseEvent)
    }

    fun ProfileSwipeModel.ProfileSwipeUpdate.buildMembers(): List<PromoItem> {
        // Each inserted placeholder shifts the positions of the ones inserted after it
        var placeholdersPosition = 0
        // Members keep their incoming order. Placeholders go into the mutable copy in a fixed
        // order: the feedback or audio placeholder first, then live dating, then pass-to-unlock.
        return this.members.map { it.toMemberItem() }.toMutableList<PromoItem>().apply {
            // The lambda ends in an if without else, so let returns Unit even when position is too
            // large; the audio branch runs only when feedbackRemaining is null.
            feedbackRemaining?.let { position ->
                if (position <= size) {
                    // A position equal to size appends at the end; larger positions are skipped,
                    // since add would throw IndexOutOfBoundsException.
                    insertFourthPlaceholder(position)
                    placeholdersPosition += 1
                }
            }
                ?: run {
                    // No shift is added here because nothing has been inserted before this point.
                    audioRemainingSlots?.takeIf { it <= size }?.apply {
                        insertFirstPlaceholder(position = this)
                        placeholdersPosition += 1
                    }
                }
            // Example: with 5 members and feedbackRemaining = 2, the feedback card goes to index 2
            // and the shift becomes 1, so a liveDatingInfo.position of 3 lands at index 4.
            liveDatingInfo?.takeIf { it.position + placeholdersPosition <= size }?.apply {
                insertThirdPlaceholder(
                    position = this.position + placeholdersPosition,
                    filterInfo = this
                )
                placeholdersPosition += 1
            }
            // The bounds check compares against the current size, which already counts earlier
            // placeholders. Continuing the example, passToUnlockRemaining = 0 inserts at index 2,
            // ahead of the feedback card.
            passToUnlockRemaining?.takeIf { it + placeholdersPosition <= size }
                ?.let { position ->
                    insertSecondPlaceholder(position + placeholdersPosition)
                }
        }
    }

    /**
     * Returns null rather than an empty list when onboarding is off; only the last page has
     * isFinalRow set.
     */
    fun buildOnboardingPages(showOnboarding: Boolean): List<OnboardingViewData>? {
        return if (showOnboarding) {
            listOf(
                OnboardingViewData(
                    img = R.raw.onboarding_animation1,
                    title = resources.getString(R.string.onboarding_title1),
                    desc = resources.getString(R.string.onboarding_desc1),
                    isFinalRow = false
                ),
                OnboardingViewData(
                    img = R.raw.onboarding_animation2,
                    title = resources.getString(R.string.onboarding_title2),
                    desc = resources.getString(R.string.onboarding_desc2),
                    isFinalRow = false
                ),
                OnboardingViewData(
                    img = R.raw.onboarding_animation3,
                    title = resources.getString(R.string.onboarding_title3),
                    desc = resources.getString(R.string.onboarding_desc3),
                    isFinalRow = true
                )
            )
        } else {
            null
        }
    }

    /**
     * Only aboId and nickname are carried into the member item.
     */
    fun ProfileSwipeItem.toMemberItem() = PromoItem.Member(aboId, nickname)

    fun MutableList<PromoItem>.insertSecondPlaceholder(position: Int) =
        this.add(
            position,
            PromoItem.FenreLin(aboId = SECOND_PLACEHOLDER_ID)
        )

    /**
     * Copies the start and end dates from the filter info into the promo item.
     */
    fun MutableList<PromoItem>.insertThirdPlaceholder(
        position: Int,
        filterInfo: SwipeFilterInfo
    ) {
        this.add(
            position,
            PromoItem.EvvaNixPromo(
                aboId = THIRD_PLACEHOLDER_ID,
                startDate = filterInfo.startDate,
                endDate = filterInfo.endDate
            )
        )
    }

    fun MutableList<PromoItem>.insertFirstPlaceholder(position: Int) =
        this.add(
            position,
            PromoItem.BrareVex(aboId = FIRST_PLACEHOLDER_ID)
        )

    fun MutableList<PromoItem>.insertFourthPlaceholder(position: Int) =
        this.add(
            position,
            PromoItem.FeedbackCard(aboId = FOURTH_PLACEHOLDER_ID)
        )

    /**
     * Each placeholder kind gets its own fixed aboId; one build inserts at most one of each kind.
     */
    companion object {
        const val FIRST_PLACEHOLDER_ID = "-11"
        const val SECOND_PLACEHOLDER_ID = "-12"
        const val THIRD_PLACEHOLDER_ID = "-13"
        const val FOURTH_PLACEHOLDER_ID = "-14"
    }
}
