package profile.view

/**
 * A page of the one-profile view: its host listens to its loading, retry and close, and tells it
 * of the view's tabs, slides and refreshes.
 */
interface OneProfileViewContract {
    var loadingListener: ((Boolean) -> Unit)?
    var onRetryListener: (() -> Unit)?
    var onCloseListener: (() -> Unit)?

    fun onUiHidden()
    fun onUiShown()
    fun onDataCleared()
    fun onSlideStarted()
    fun onTabReselected()
    fun onPageRefresh()
    fun onContentReset()
    fun onSlideEnded()
    fun onTabSelected()
}
