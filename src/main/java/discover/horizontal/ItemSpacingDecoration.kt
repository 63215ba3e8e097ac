/*
 * Adds a fixed right-hand gap after each child except the last, spacing items in a row.
 */
package discover.horizontal

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val totalCount = state.itemCount
        val itemPosition = parent.getChildAdapterPosition(view)

        // No spacing after the last item
        if (itemPosition != totalCount - 1) {
            outRect.right = spacing
        }
    }
}
