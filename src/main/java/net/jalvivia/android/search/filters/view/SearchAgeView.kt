/*
 * Lets the user pick an age range with two pickers fed from one ordered list of key/label pairs.
 * The from picker shows every item except the last, and the to picker shows every item except the
 * first. Each picker's handler moves the other picker when needed so that from never passes to,
 * then reports the resulting Range to the listener. ageRange and setRange do nothing useful until
 * setItems has stored the list.
 */
package net.jalvivia.android.search.filters.view

import android.content.Context
import android.util.AttributeSet
import android.util.Range
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.search.criteria.ValueAdapter
import app.ui.binding11.SearchAgeBinding
import net.jalvivia.android.picker.PickerView

class SearchAgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = SearchAgeBinding
        .inflate(LayoutInflater.from(context), this)

    private var ageItems: List<Pair<Int, String>>? = null

    private val fromAdapter = ValueAdapter()
    private val toAdapter = ValueAdapter()

    val ageRange
        get() = rangeFor(binding.fromPicker.selectedItemPosition, binding.toPicker.selectedItemPosition)

    var onAgeSelectedListener: ((Range<Int>) -> Unit)? = null

    init {
        binding.fromPicker.adapter = fromAdapter
        binding.toPicker.adapter = toAdapter

        binding.fromPicker.setOnItemSelectedListener(object : PickerView.OnItemSelectedListener {
            override fun onItemSelected(i: Int) {
                // When from moves past to, to is moved to the same index. Because the to list is
                // shifted, that index is still the next item up.
                val toIndex = if (i > binding.toPicker.selectedItemPosition) {
                    binding.toPicker.setDefaultSelectedPosition(i)
                    i
                } else {
                    binding.toPicker.selectedItemPosition
                }
                rangeFor(i, toIndex)?.let { notifyAgeSelected(it) }
            }
        })

        binding.toPicker.setOnItemSelectedListener(object : PickerView.OnItemSelectedListener {
            override fun onItemSelected(i: Int) {
                // This mirrors the from handler: it pulls from down when to drops below it.
                val fromIndex = if (i < binding.fromPicker.selectedItemPosition) {
                    binding.fromPicker.setDefaultSelectedPosition(i)
                    i
                } else {
                    binding.fromPicker.selectedItemPosition
                }
                rangeFor(fromIndex, i)?.let { notifyAgeSelected(it) }
            }
        })
    }

    /**
     * For example, with keys [18, 25, 30], from index 0 and to index 1 give Range(18, 30).
     */
    private fun rangeFor(fromIndex: Int, toIndex: Int): Range<Int>? {
        val items = ageItems ?: return null

        if (fromIndex > toIndex) return null

        // the "to" picker lists the items shifted by one
        return Range(items[fromIndex].first, items[toIndex + 1].first)
    }

    private fun notifyAgeSelected(range: Range<Int>) {
        onAgeSelectedListener?.invoke(range)
    }

    fun setItems(
        items: Map<Int, String>
    ) {
        items.toList().also {
            ageItems = it

            fromAdapter.setValues(it.subList(0, it.size - 1))
            toAdapter.setValues(it.subList(1, it.size))
        }
    }

    fun setRange(min: Int, max: Int) {

        val items = ageItems ?: return
        items.indexOfFirst { it.first == min }.also {
            binding.fromPicker.setDefaultSelectedPosition(it)
        }

        items.indexOfFirst { (key) ->
            key == max
        }.also {
            // Subtracting one converts the key's index in the full list into the to picker's
            // shifted index.
            binding.toPicker.setDefaultSelectedPosition(it - 1)
        }
    }
}
