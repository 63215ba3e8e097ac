/*
 * Feeds vertical nested-scroll deltas to pull-to-refresh callbacks. During a drag, upward deltas
 * reach onPull before the child scrolls and downward leftovers after it, and fling velocity goes
 * to onRelease.
 */
package app.ui.refresh

import app.drag.DragAction
import app.drag.NestedScrollConnection
import unit.Velocity
import util.hash.Offset

class PullRefreshNestedScrollConnection(
    val onPull: (Float) -> Float,
    val onRelease: suspend (Float) -> Float,
    val enabled: Boolean,
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: DragAction): Offset =
        when {
            !enabled -> Offset.Zero
            source == DragAction.DRAG && available.y < 0 -> Offset(0f, onPull(available.y))
            else -> Offset.Zero
        }


    /**
     * Calls onRelease whether or not enabled is set, and reports its result as the consumed
     * vertical velocity.
     */
    override suspend fun onPreFling(available: Velocity): Velocity {
        val toFling = available.y
        return Velocity(0f, onRelease(toFling))
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: DragAction): Offset =
        when {
            !enabled -> Offset.Zero
            source == DragAction.DRAG && available.y > 0 -> Offset(0f, onPull(available.y))
            else -> Offset.Zero
        }
}
