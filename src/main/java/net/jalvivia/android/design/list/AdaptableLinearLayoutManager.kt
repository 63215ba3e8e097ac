/*
 * A linear layout manager that sets each child's width so that columnCount items fill the row, and
 * applies itemSpacing as the child's end margin, with both values taken from styleable attributes.
 * The values are written into the child's params every time RecyclerView checks them. When
 * maxItemSize is positive, it caps the width.
 */
package net.jalvivia.android.design.list

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import design.R
import kotlin.math.ceil
import kotlin.math.min

class AdaptableLinearLayoutManager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    private var columnCount: Float = 0f
    private var itemMarginEnd: Int = 0
    private var maxItemWidth: Int = 0

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.AdaptableLayoutManager,
            defStyleAttr,
            defStyleRes
        ).run {
            columnCount = getFloat(R.styleable.AdaptableLayoutManager_columnCount, 0f)
            itemMarginEnd =
                getDimensionPixelOffset(
                    R.styleable.AdaptableLayoutManager_itemSpacing,
                    0
                )
            maxItemWidth =
                getDimensionPixelOffset(
                    R.styleable.AdaptableLayoutManager_maxItemSize,
                    0
                )

            recycle()
        }
    }

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        // Without a positive columnCount, the width already in the params is kept, and the
        // division below never runs with a zero divisor.
        if (columnCount > 0f) {
            // Only the start padding is passed in, so the end padding is not subtracted from the
            // width.
            lp.width = computeItemWidth(width, paddingStart)
        }
        if (itemMarginEnd > 0) {
            lp.marginEnd = itemMarginEnd
        }
        // Returning true keeps these changed params, so RecyclerView does not replace them with
        // generated ones.
        return true
    }

    // Splits the available width between the visible items, minus the margins between them,
    // capped by maxItemWidth when it is set.
    private fun computeItemWidth(availableWidth: Int, padding: Int): Int {
        val columnSpacing = (ceil(columnCount) - 1f) * itemMarginEnd
        val remainingSpace = availableWidth - padding - columnSpacing
        // For example, a width of 1080, paddingStart 40, columnCount 2.5 and itemSpacing 16 give
        // (3 − 1) × 16 = 32, then (1080 − 40 − 32) / 2.5 = 403.2, which is truncated to 403.
        val itemWidth = (remainingSpace / columnCount).toInt()

        return if (maxItemWidth > 0) {
            min(maxItemWidth, itemWidth)
        } else {
            itemWidth
        }
    }
}
