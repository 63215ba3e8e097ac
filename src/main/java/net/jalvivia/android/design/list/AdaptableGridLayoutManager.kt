/*
 * A grid layout manager that sets each child's height, and optionally its bottom margin, from
 * styleable attributes every time RecyclerView checks the child's layout params. The height
 * divides the padded height among columnCount items after taking out the spacing between them. The
 * result is capped by maxItemHeight when that value is positive.
 */
package net.jalvivia.android.design.list

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import design.R
import kotlin.math.ceil
import kotlin.math.min

class AdaptableGridLayoutManager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : GridLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    private var columnCount: Float = 0f
    private var rowSpacing: Int = 0
    private var maxItemHeight: Int = 0

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.AdaptableLayoutManager,
            defStyleAttr,
            defStyleRes
        ).run {
            columnCount = getFloat(R.styleable.AdaptableLayoutManager_columnCount, 0f)
            rowSpacing =
                getDimensionPixelOffset(R.styleable.AdaptableLayoutManager_itemSpacing, 0)
            maxItemHeight =
                getDimensionPixelOffset(R.styleable.AdaptableLayoutManager_maxItemSize, 0)
            recycle()
        }
    }

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        // For example, a height of 1000, no padding, columnCount 2.5 and rowSpacing 20 give a
        // spacing of (3 − 1) × 20 = 40, then 960 / 2.5 = 384, which becomes 300 if maxItemHeight
        // is 300. The current margins are then subtracted, and they are read before bottomMargin
        // is overwritten below.
        lp.height = computeItemHeight(height - paddingTop - paddingBottom) - lp.topMargin - lp.bottomMargin
        if (rowSpacing > 0) {
            lp.bottomMargin = rowSpacing
        }
        // Returning true keeps these changed params, so RecyclerView does not generate new ones.
        return true
    }

    // Splits the available size between the visible items, minus the spacing between them,
    // capped by maxItemHeight when it is set.
    private fun computeItemHeight(availableSize: Int): Int {
        val columnSpacing = (ceil(columnCount) - 1f) * rowSpacing
        val remainingSpace = availableSize - columnSpacing
        // A columnCount of zero skips the division, and the whole available size is used.
        val itemHeight = if (columnCount > 0f) (remainingSpace / columnCount).toInt() else availableSize

        return if (maxItemHeight > 0) {
            min(maxItemHeight, itemHeight)
        } else {
            itemHeight
        }
    }
}
