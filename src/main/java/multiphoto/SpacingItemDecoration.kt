/*
 * Gives every item spacing on all four sides, and quadruples the outer edge for adapter positions
 * 0 (left side) and 3 (right side). With spacing 8, position 0 gets left 32 and right 8.
 */
package multiphoto

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A view whose adapter position is -1 (no position) matches neither end and gets plain
        // spacing.
        outRect.left = if(parent.getChildAdapterPosition(view) == 0) spacing  * 4 else spacing
        outRect.right = if(parent.getChildAdapterPosition(view) == 3) spacing  * 4 else spacing
        outRect.top = spacing
        outRect.bottom = spacing
    }
}
