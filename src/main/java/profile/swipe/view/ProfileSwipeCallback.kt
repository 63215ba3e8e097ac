/*
 * Declares listener methods through which swipe progress, paging, count and visibility changes
 * reach an implementer; it holds no behavior itself.
 */
package profile.swipe.view

interface ProfileSwipeCallback {

    fun onFinished()
    fun onPositionChanged(position: Int)
    fun onOffsetChanged(offset: Float)
    fun onPageSelected(position: Int)
    fun onSwipeStateChanged(swipe: Boolean, position: Int, offset: Boolean)
    fun onCountChanged(count: Int)
    fun onVisibilityChanged(show: Boolean, count: Int, swipe: Boolean)
    fun onProgressChanged(progress: Float)
    fun onRefreshed()
}
