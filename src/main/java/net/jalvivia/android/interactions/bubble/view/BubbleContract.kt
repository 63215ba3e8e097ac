/*
 * Bubble contract: exposes the current size state and turns drag distances into clamped heights
 * that can then be applied.
 */
package net.jalvivia.android.interactions.bubble.view

interface BubbleContract {
    val state: BubbleState
    fun setDragHeight(dragHeight: Int)
    fun computeDragHeight(dragDistance: Int): Int

    enum class BubbleState {
        NEED_INIT,
        COLLAPSED,
        IN_BETWEEN,
        EXPANDED,
        FIXED_SIZE
    }
}
