/*
 * Adds spacing around each cell of a RecyclerView grid, splitting the horizontal gap by column so
 * that both outer edges and every gap between neighbouring cells add up to the full spacing.
 */
package photo.reminder

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
        private val spacing: Int,
        private val spanCount: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View,
                                parent: RecyclerView,
                                state: RecyclerView.State) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        val column = adapterPosition % spanCount
        // With spacing 12 and spanCount 3, the three columns get left/right offsets of 12/4, 8/8
        // and 4/12, so each gap between cells sums to 12.
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount

        // only the first row gets spacing on top
        if (adapterPosition < spanCount) {
            outRect.top = spacing
        }
        outRect.bottom = spacing
    }
}
