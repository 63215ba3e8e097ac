/*
 * Shows a list of criteria items as a two-thumb slider whose values are item indexes, and reports
 * the chosen bounds as item ids. Setting items stores them, sizes the slider to the list and moves
 * the thumbs through setRange. setRange also updates minIndex, maxIndex and both labels. User
 * drags come back through onRangeSliderChanged, which keeps the thumbs apart, calls setRange and
 * then notifies listener.
 */
package net.jalvivia.android.criteria.range

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.contactfilter2.CriteriaItemViewData
import app.contactfilter2.CriteriaListView
import app.ui.binding2.RangeSliderBinding
import com.google.android.material.slider.RangeSlider
import kotlin.math.max

/**
 * Based on google RangeSlider library
 */
class CriteriaDoubleRangeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), CriteriaListView {

    private val binding = RangeSliderBinding
        .inflate(LayoutInflater.from(context), this)

    var listener: OnRangeChangedListener? = null

    /**
     * Current lower and upper item indexes; only setRange writes them, and getSelectedMinId and
     * getSelectedMaxId read them.
     */
    private var minIndex = 0
    private var maxIndex = 0

    val rangeSlider: RangeSlider
        get() = binding.slider

    /**
     * Only the items under the two thumbs come back selected; with values 1 and 3, items 1 and 3
     * are selected but item 2 is not.
     */
    override var items: List<CriteriaItemViewData> = listOf()
        get() = field.mapIndexed { index, it ->
            it.copy(
                selected = binding.slider.values.contains(index.toFloat())
            )
        }
        set(value) {
        // Items are stored unselected; the getter derives selection from the slider values instead
        // of this flag.
        field = value.map { it.copy(selected = false) }
        binding.slider.setValueTo(value.lastIndex.toFloat())
        // With no selected item this is -1..-1, which setRange turns into the whole list,
        // 0..lastIndex.
        setRange(
            IntRange(
                value.indexOfFirst { it.selected },
                value.indexOfLast { it.selected }
            )
        )
    }

    private fun setRange(range: IntRange) {
        minIndex = max(range.first, 0)
        // Fall back to the last item when the upper bound is outside the list
        maxIndex = IntRange(0, items.lastIndex).takeIf {
            it.contains(range.last)
        }?.let {
            range.last
        } ?: items.lastIndex
        binding.endLabel.text = items[minIndex].text
        binding.startLabel.text = items[maxIndex].text

        binding.slider.values = listOf(minIndex.toFloat(), maxIndex.toFloat())
    }

    fun getSelectedMinId(): Int =
        items[minIndex].id

    fun getSelectedMaxId(): Int =
        items[maxIndex].id

    fun interface OnRangeChangedListener {
        fun onChanged()
    }

    init {
        binding.slider.addOnChangeListener(
            RangeSlider.OnChangeListener {
                    slider, _, fromUser ->
                onRangeSliderChanged(slider, fromUser)
            })
    }

    private fun onRangeSliderChanged(slider: RangeSlider, fromUser: Boolean) {
        // The fromUser check keeps the values written by setRange from running this handler again.
        if (slider.values.size == 2
            && items.isNotEmpty()
            && fromUser) {
            slider.values
                .map(Float::toInt)
                .let { (firstValue, secondValue) ->
                    // Both thumbs on the same value: push one of them apart
                    when {
                        firstValue != secondValue -> {
                            setRange(
                                IntRange(
                                    firstValue,
                                    secondValue
                                )
                            )
                        }
                        // The thumbs met on the old lower bound, so the upper thumb was dragged
                        // down and is moved up one; e.g. minIndex 2 and values 2 and 2 give 2..3.
                        // If that passes the last index, setRange puts the upper bound back on
                        // lastIndex.
                        firstValue == minIndex -> {
                            setRange(
                                IntRange(
                                    firstValue,
                                    secondValue + 1
                                )
                            )
                        }
                        else -> {
                            // Otherwise the lower thumb reached the upper one and moves down one;
                            // below zero, setRange clamps it to 0.
                            setRange(
                                IntRange(
                                    firstValue - 1,
                                    secondValue
                                )
                            )
                        }
                    }
                }
            // Fires after each user change, once the new range has been applied.
            listener?.onChanged()
        }
    }
}
