/*
 * Adds a fixed gap before every RecyclerView item except the first, above it in a vertical
 * LinearLayoutManager list or to its left in a horizontal one.
 */
package app.design

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.jalvivia.android.R

class ItemSpacingDecoration @JvmOverloads constructor(
    @androidx.annotation.DimenRes
    private val spacingRes: Int = R.dimen.item_spacing
) : RecyclerView.ItemDecoration() {

    private var cachedSpacing: Int? = null

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Resolved once from the first laid-out item and reused on every later call.
        val spacing = cachedSpacing ?: view.resources.getDimensionPixelSize(spacingRes).also {
            cachedSpacing = it
        }
        val position = parent.getChildAdapterPosition(view)
        // Position 0 and NO_POSITION (-1), the value for a view being removed, get no offset.
        if (position > 0) {
            // With no layout manager the cast yields null, no branch matches, and no gap is added.
            when ((parent.layoutManager as LinearLayoutManager?)?.orientation) {
                RecyclerView.VERTICAL -> outRect.top = spacing
                RecyclerView.HORIZONTAL -> outRect.left = spacing
            }
        }
    }
}
