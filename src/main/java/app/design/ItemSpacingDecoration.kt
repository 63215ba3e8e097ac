package app.design

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration @JvmOverloads constructor(
    @l0.q_2
    private val spacingRes: Int = jm0.a_2.f_2.C2
) : RecyclerView.o_2() {

    /**
     * Resolved on the first call and reused afterwards.
     */
    private var cachedSpacing: Int? = null

    override fun g(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.c0_2
    ) {
        val spacing = cachedSpacing ?: view.resources.getDimensionPixelSize(spacingRes).also {
            cachedSpacing = it
        }
        val position = parent.s0(view)
        // Only items after the first get space, so the spacing falls between items and never
        // before the first.
        if (position > 0) {
            when ((parent.layoutManager as LinearLayoutManager?)?.N2()) {
                RecyclerView.VERTICAL -> outRect.top = spacing
                RecyclerView.HORIZONTAL -> outRect.left = spacing
            }
        }
    }
}
