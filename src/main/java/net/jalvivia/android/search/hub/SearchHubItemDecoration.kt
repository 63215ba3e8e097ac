package net.jalvivia.android.search.hub

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the hub's cards from the list's edges and from each other. */
class SearchHubItemDecoration(
    private val spacingFromEdge: Int,
    private val spacingBetweenCards: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val first = parent.getChildAdapterPosition(view) == 0
        outRect.set(spacingFromEdge, if (first) spacingFromEdge else spacingBetweenCards, spacingFromEdge, 0)
    }
}
