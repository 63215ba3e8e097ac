package app.profile.swipe.model

/**
 * What the swipe interactor tells the screen.
 */
interface SwipePresenter {
    fun onBack()
    fun showProfiles(oneProfileViewSwipe: ProfileSwipeModel.ProfileSwipeUpdate, showOnboarding: Boolean)
    fun onRefresh()
    fun onError(throwable: Throwable)
    fun onFinish()
}
