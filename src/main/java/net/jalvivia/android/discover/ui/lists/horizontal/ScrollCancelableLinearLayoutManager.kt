/*
 * LinearLayoutManager whose scrolling can be switched off and on at runtime through a public flag.
 */
package net.jalvivia.android.discover.ui.lists.horizontal

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

internal class ScrollCancelableLinearLayoutManager(
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    var scrollEnabled: Boolean = true

    fun disableScroll() {
        scrollEnabled = false
    }

    fun enableScroll() {
        scrollEnabled = true
    }

    /**
     * When the flag is false, both axes report no scrolling, so RecyclerView will not scroll in
     * either direction.
     */
    override fun canScrollHorizontally() = scrollEnabled && super.canScrollHorizontally()
    override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()
}
