/*
 * Shows an age range as a two-thumb slider spanning the criteria item ids, with a headline naming
 * both bounds. Setting items sets the slider limits and the starting thumbs from the selected
 * entries. User drags go through setRange, which clamps the bounds and updates the headline and
 * thumbs, and then the listener is told. Reading items marks as selected only the entries under a
 * thumb.
 */
package net.jalvivia.android.search.filters.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.slider.RangeSlider
import app.contactfilter2.CriteriaItemViewData
import app.contactfilter2.CriteriaListView
import databinding.RemoteConfig
import kotlin.math.max
import resources.R

/**
 * Search Double (Min) And Max Range View.
 *
 */
class SearchDoubleRangeAgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CriteriaListView {

    interface OnRangeChangeListener {
        fun onRangeChanged()
    }

    private val binding: RemoteConfig = RemoteConfig.inflate(LayoutInflater.from(context), this)

    /**
     * Last bounds applied by setRange; rangeMin also tells which thumb moved when both thumbs
     * meet.
     */
    private var rangeMin = 0
    private var rangeMax = 0

    init {
        binding.slider.addOnChangeListener(RangeSlider.OnChangeListener(::onRangeSliderChanged))
    }

    /**
     * Selection is worked out on each read from the current thumb positions, so the stored copies
     * never carry it.
     */
    override var items = listOf<CriteriaItemViewData>()
        get() = field
            .map { it.copy(selected = binding.slider.values.contains(it.id.toFloat())) }
        set(items) {
            field = items
                .map { it.copy(selected = false) }
            binding.slider.valueFrom = items.first().id.toFloat()
            binding.slider.valueTo = items.last().id.toFloat()

            // init values
            val first = items
                .first { it.selected }
                .id
            // Incoming items must be non-empty and have at least one selected entry, or first and
            // last throw NoSuchElementException.
            val last = items
                .last { it.selected }
                .id
            setRange(IntRange(first, last))
        }

    var listener: OnRangeChangeListener? = null

    private fun onRangeSliderChanged(slider: RangeSlider, value: Float, fromUser: Boolean) {
        // Slider updates made in code, including those from setRange, arrive with fromUser false
        // and are ignored, so setRange does not call itself again.
        if (slider.values.size == 2 && items.isNotEmpty() && fromUser) {
            val range = slider.values.map { it.toInt() }
            val min = range[0]
            val max = range[1]
            // Equal thumbs are pushed one id apart. With rangeMin 20 and both thumbs at 20, the
            // max thumb moved, giving 20..21; with both at 25, the min thumb moved, giving 24..25.
            if (max != min) {
                setRange(IntRange(min, max))
            } else if (min == rangeMin) {
                setRange(IntRange(min, max + 1))
            } else {
                setRange(IntRange(min - 1, max))
            }
            listener?.onRangeChanged()
        }
    }

    private fun setRange(range: IntRange) {
        // The min is raised to at least the first id; a max outside first..last falls back to the
        // last id.
        rangeMin = max(range.first, items.first().id)
        rangeMax = if (IntRange(items.first().id, items.last().id).contains(range.last)) {
            range.last
        } else {
            items.last().id
        }
        binding.headline.text = (context.getString(R.string.search_age_range_prefix) + " %1\$s " + context.getString(R.string.search_age_range_separator) + " %2\$s " + context.getString(R.string.search_age_range_suffix)).format(
            items.firstOrNull { it.id == rangeMin }?.text,
            items.firstOrNull { it.id == rangeMax }?.text
        )
        binding.slider.values = listOf(rangeMin.toFloat(), rangeMax.toFloat())
    }

    fun getSelectedMinId(): Int {
        return items.firstOrNull { it.id == rangeMin }?.id ?: items.first().id
    }

    fun getSelectedMaxId(): Int {
        return items.firstOrNull { it.id == rangeMax }?.id ?: items.last().id
    }
}
