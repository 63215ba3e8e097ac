/*
 * Shows a two-thumb slider over a list of criteria items, where each item's id is a slider
 * position, with text labels for the chosen lower and upper items. Setting items clears their
 * selected flags, sets the slider bounds from the first and last id, and selects the span from the
 * first to the last selected item. User drags and item loads both go through setRange, which
 * clamps the range, then updates labels, thumbs and accessibility text. Reading items marks an
 * item selected when its id equals a thumb value.
 */
package net.jalvivia.android.criteria.redesign.doublerange

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.RangeSliderWithLabelsBinding
import com.google.android.material.slider.RangeSlider
import app.contactfilter2.CriteriaItemViewData
import app.contactfilter2.CriteriaListView

class CriteriaDoubleRangeCondensedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CriteriaListView {

    private val binding = RangeSliderWithLabelsBinding.inflate(LayoutInflater.from(context), this)
    private var storedItems: List<CriteriaItemViewData> = emptyList()

    private var lowerValue: Int = 0
    private var upperValue: Int = 0

    init {
        binding.slider.addOnChangeListener(RangeSlider.OnChangeListener { slider, _, fromUser -> onSliderChanged(slider, fromUser) })
    }

    private fun onSliderChanged(slider: RangeSlider, fromUser: Boolean) {
        // Only user drags with two thumbs and loaded items are handled; changes made in code are
        // ignored.
        if (slider.values.size == 2 && storedItems.isNotEmpty() && fromUser) {
            val (firstValue, secondValue) = slider.values.map { it.toInt() }
            if (secondValue != firstValue) {
                setRange(IntRange(firstValue, secondValue))
            } else {
                // Both thumbs on the same value: keep them one step apart
                if (firstValue == lowerValue) {
                    // Example: both thumbs on 3 with lowerValue 3 means the upper thumb came down,
                    // so the range becomes 3..4; otherwise it becomes 2..3.
                    setRange(IntRange(firstValue, secondValue + 1))
                } else {
                    setRange(IntRange(firstValue - 1, secondValue))
                }
            }
        }
    }

    private fun setRange(range: IntRange) {
        // Example: with ids 1..5, range 0..7 becomes 1..5, since lower is raised to the first id
        // and an upper value outside the ids falls back to the last id.
        lowerValue = maxOf(range.first, storedItems.first().id)
        upperValue = IntRange(storedItems.first().id, storedItems.last().id).takeIf {
            it.contains(range.last)
        }?.let {
            range.last
        } ?: storedItems.last().id
        // Labels become null when no item has the clamped id.
        binding.endLabel.text = storedItems.firstOrNull { it.id == lowerValue }?.text
        binding.startLabel.text = storedItems.firstOrNull { it.id == upperValue }?.text
        binding.slider.values = listOf(lowerValue.toFloat(), upperValue.toFloat())
        binding.container.contentDescription =
            "${binding.maxLabel.text} ${binding.endLabel.text} ${binding.minLabel.text} ${binding.startLabel.text}"
    }

    /**
     * Falls back to the first item id; throws if no items are stored.
     */
    fun getSelectedLowerItemId() =
        storedItems.firstOrNull { it.id == lowerValue }?.id ?: storedItems.first().id

    fun getSelectedUpperItemId() =
        storedItems.firstOrNull { it.id == upperValue }?.id ?: storedItems.last().id

    override var items: List<CriteriaItemViewData>
        get() = storedItems.map {
            it.copy(selected = binding.slider.values.contains(it.id.toFloat()))
        }
        set(value) {
            storedItems = value.map { it.copy(selected = false) }

            // Assumes the list is sorted by ascending id; an empty list, or one with no selected
            // item, throws.
            binding.slider.valueFrom = value.first().id.toFloat()
            binding.slider.valueTo = value.last().id.toFloat()

            val min = value.first { it.selected }
            val max = value.last { it.selected }

            setRange(IntRange(min.id, max.id))
        }

}
