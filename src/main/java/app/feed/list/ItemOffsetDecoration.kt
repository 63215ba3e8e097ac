/*
 * Adds equal spacing on all four sides of an item whose view id is R.id.De, taking the size from a
 * dimension resource, while every other view gets the default offsets.
 */
package app.feed.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.search.R

class ItemOffsetDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // getDimensionPixelOffset truncates the dimension to whole pixels.
        val hSpacing = view.context.resources.getDimensionPixelOffset(R.dimen.o9)
        when (view.id) {
            R.id.De -> {
                outRect.set(hSpacing, hSpacing, hSpacing, hSpacing)
            }
            else -> super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
