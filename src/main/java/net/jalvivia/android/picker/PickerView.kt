/*
 * Vertical RecyclerView that snaps one item to its center, fades and shrinks items toward the top
 * and bottom edges, and reports the centered item's position once scrolling stops. Construction
 * attaches a LinearSnapHelper and a vertical LinearLayoutManager. It reads the cell height and
 * minimum alpha from android:height and android:alpha. It then pads top and bottom so the first
 * and last items can reach the center. Both the idle-scroll callback and selectedItemPosition ask
 * the same snap helper for the centered view.
 */
package net.jalvivia.android.picker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class PickerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : androidx.recyclerview.widget.RecyclerView(context, attrs, defStyleAttr) {

    interface OnItemSelectedListener {

        fun onItemSelected(position: Int)

    }

    val snapHelper = LinearSnapHelper()

    /**
     * Pixel height of one cell, used only to compute the vertical padding. It stays 0 unless
     * android:height is set.
     */
    var cellHeight = 0

    /**
     * Alpha given to items at the very top or bottom edge; an item centered in the view gets 1.
     */
    var alphaMin = 0.5f

    /**
     * Yields -1 when there is no snap view or no layout manager, so callers must handle -1 before
     * indexing.
     */
    val selectedItemPosition: Int
        get() {
            val snapView = snapHelper.findSnapView(layoutManager)
            return if (snapView != null) {
                layoutManager?.getPosition(snapView) ?: -1
            } else {
                -1
            }
        }

    var onItemSelectedListener: OnItemSelectedListener? = null

    init {
        snapHelper.attachToRecyclerView(this)
        onFlingListener = snapHelper
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        clipToPadding = false

        context.theme.obtainStyledAttributes(attrs, R.styleable.PickerView, defStyleAttr, 0).apply {
            cellHeight = getDimensionPixelOffset(R.styleable.PickerView_android_height, cellHeight)
            alphaMin = getFloat(R.styleable.PickerView_android_alpha, alphaMin)
        }.recycle()
        // android:alpha configures alphaMin only; the picker itself stays opaque.
        alpha = 1f

        // Padding is half the space left over after one cell, e.g. height 300 and cellHeight 60
        // give 120 above and below, so an edge item can sit exactly in the middle.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            val paddingVertical = (height - cellHeight) / 2
            setPadding(paddingLeft, paddingVertical, paddingRight, paddingVertical)
        } else {
            // Before the first layout the height is unknown, so the padding waits for the first
            // layout change and the listener removes itself so it runs once.
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    val paddingVertical = (height - cellHeight) / 2
                    setPadding(paddingLeft, paddingVertical, paddingRight, paddingVertical)
                }

            })
        }

        addOnScrollListener(object : OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when(newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val view = snapHelper.findSnapView(layoutManager)
                        // An idle state can be reached while the snap view is still offset;
                        // selection is reported only when it rests exactly on the snap point.
                        if (view != null && !isNotAligned(view)) {
                            val position = layoutManager?.getPosition(view)
                            if (position != null) {
                                onItemSelectedListener?.onItemSelected(position)
                            }
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                for (index in 0..recyclerView.childCount) {
                    val child = recyclerView.getChildAt(index)
                    if (child != null) {
                        // The child's center is measured from the top and mirrored for the lower
                        // half, giving its distance from the nearest edge.
                        var position = child.y + (child.height / 2)
                        if (position > recyclerView.height / 2f) {
                            position = recyclerView.height - position
                        }
                        // With height 400, a center at 300 mirrors to 100, giving ratio 0.5. With
                        // alphaMin 0.5 that yields alpha 0.75 and scale 0.75; a centered child
                        // gets 1 and 1.
                        val ratio = position / (recyclerView.height / 2f)
                        child.alpha = alphaMin + (ratio * (1f - alphaMin))
                        val transitionValue = 0.5f + (ratio * 0.5f)
                        child.scaleX = transitionValue
                        child.scaleY = transitionValue
                    }
                }
            }

        })
    }

    // True while the view still has a vertical distance left to its snap position
    private fun isNotAligned(view: View): Boolean {
        // The returned array is [x, y]; only the vertical entry at index 1 matters for this
        // vertical list.
        val distances = snapHelper.calculateDistanceToFinalSnap(layoutManager as LinearLayoutManager, view)
        return distances != null && distances.count() >= 2 && distances[1] != 0
    }

    /**
     * The scroll is posted to the view's message queue, so it runs later rather than during the
     * call.
     */
    fun setDefaultSelectedPosition(position: Int) {
        post {
            scrollToPosition(position)
        }
    }

}
