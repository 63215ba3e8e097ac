package app.profile.swipe

import app.onboarding.OnboardingRule
import app.onboarding.OnboardingScreen
import app.profile.swipe.model.ProfileSwipeModel
import app.profile.swipe.model.SwipePresenter
import net.jalvivia.android.one.profile.view.swipe.core.OneProfileViewSwipeMemberException

/**
 * Loads the swipe feed from the repository and hands the result to the presenter. The swipe
 * onboarding pages come with the first page only, while the discover welcome is still to be shown.
 */
class OneProfileSwipeInteractor(
    private val presenter: SwipePresenter,
    private val repository: OneProfileViewSwipeRepository,
    private val onboardingRule: OnboardingRule
) {

    fun loadMembers(query: String?, position: Int) {
        try {
            when (val model = repository.loadSwipeMembers(query, position)) {
                is ProfileSwipeModel.ProfileSwipeUpdate -> presenter.showProfiles(
                    model,
                    showOnboarding = position == 0 && onboardingRule.screen() == OnboardingScreen.Welcome
                )
                ProfileSwipeModel.Unavailable -> presenter.onFinish()
            }
        } catch (e: OneProfileViewSwipeMemberException) {
            presenter.onError(e)
        }
    }
}
