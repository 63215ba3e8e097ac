/*
 * Lets the user pick an age range with two pickers that show the same ordered (age, label)
 * entries, offset by one. Each selection becomes a Range of ages for onAgeSelectedListener. Each
 * picker's listener pushes the other picker along when the two would cross, so the lower age stays
 * strictly below the upper one. Until setItems runs, rangeBetween returns null and setRange does
 * nothing.
 */
package net.jalvivia.android.search.form.view

import android.content.Context
import android.util.AttributeSet
import android.util.Range
import android.view.LayoutInflater
import android.widget.LinearLayout
import net.jalvivia.android.picker.PickerView
import net.jalvivia.android.search.form.databinding.ViewSearchAgeBinding

class SearchAgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Full entry list in map order: start-picker position p is index p here, and end-picker
     * position p is index p + 1.
     */
    private var items: List<Pair<Int, String>>? = null

    private val startAdapter = AgePickerAdapter()
    private val endAdapter = AgePickerAdapter()

    private val binding = ViewSearchAgeBinding.inflate(LayoutInflater.from(context), this)

    var onAgeSelectedListener: ((Range<Int>) -> Unit)? = null

    init {
        binding.minAgePicker.setAdapter(startAdapter)
        binding.maxAgePicker.setAdapter(endAdapter)
        binding.minAgePicker.setOnItemSelectedListener(object : PickerView.OnItemSelectedListener {
            override fun onItemSelected(position: Int) {
                var newEnd = binding.maxAgePicker.selectedItemPosition
                // Moving min past max drags max to the same position. With entries 18, 25, 30, 40,
                // min at 25 (position 1) and max at 25 (position 0), max moves to 30 (position 1),
                // giving Range(25, 30).
                if (position > newEnd) {
                    newEnd = position
                    binding.maxAgePicker.setDefaultSelectedPosition(position)
                }
                rangeBetween(position, newEnd)?.let(::notifyListener)
            }
        })
        binding.maxAgePicker.setOnItemSelectedListener(object : PickerView.OnItemSelectedListener {
            override fun onItemSelected(position: Int) {
                var newStart = binding.minAgePicker.selectedItemPosition
                if (position < newStart) {
                    newStart = position
                    binding.minAgePicker.setDefaultSelectedPosition(position)
                }
                rangeBetween(newStart, position)?.let(::notifyListener)
            }
        })
    }

    /**
     * Needs at least one entry, because subList(0, size - 1) throws on an empty map; a single
     * entry leaves both pickers empty.
     */
    fun setItems(items: Map<Int, String>) {
        val entries = items.toList()
        val size = entries.size
        this.items = entries
        // The end picker is shifted by one entry relative to the start picker.
        startAdapter.submitList(entries.subList(0, size - 1))
        endAdapter.submitList(entries.subList(1, size))
    }

    /**
     * Returns null while items is unset or when a > b; otherwise the upper bound reads entry b + 1
     * to undo the end picker's shift.
     */
    private fun rangeBetween(a: Int, b: Int): Range<Int>? =
        items
            ?.takeIf { a <= b }
            ?.let { Range(/* lower = */ it[a].first, /* upper = */ it[b+1].first) }

    private fun notifyListener(range: Range<Int>) {
        onAgeSelectedListener?.invoke(range)
    }

    fun getAgeRange(): Range<Int>? {
        val start = binding.minAgePicker.selectedItemPosition
        val end = binding.maxAgePicker.selectedItemPosition
        return rangeBetween(start, end)
    }

    fun setRange(min: Int, max: Int) {
        items?.let { values ->
            binding.run {
                minAgePicker.setDefaultSelectedPosition(values.indexOfFirst { it.first == min })
                // Subtracts one to turn max's full-list index into an end-picker position.
                maxAgePicker.setDefaultSelectedPosition(values.indexOfFirst { it.first == max } - 1)
            }
        }
    }

}
