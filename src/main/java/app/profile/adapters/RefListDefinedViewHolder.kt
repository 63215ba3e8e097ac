/*
 * Binds one Option as a title over a nested, wrapping list of chips. The nested list is filled by
 * a fresh RefListChipAdapter, which gets this row's listener.
 */
package app.profile.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.format.Option
import app.ui.binding20.TextRecyclerBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class RefListDefinedViewHolder(
    private val binding: TextRecyclerBinding,
    private val listener: RefListListener?
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(refList: Option) {
        binding.title.text = refList.title
        binding.values.apply {
            layoutManager = FlexboxLayoutManager(context).apply {
                justifyContent = JustifyContent.FLEX_START
            }
            overScrollMode = View.OVER_SCROLL_NEVER
            // A new adapter on each bind means a recycled row never keeps the chips of the Option
            // it showed before.
            adapter = RefListChipAdapter().apply {
                listener?.let {
                    setListener(it)
                }
            }.also {
                // A MultiOption becomes one chip for each of its items, while Simple and Range
                // options each become a single chip.
                val newList = when (refList) {
                    is Option.SimpleOption -> listOf(refList)
                    is Option.MultiOption -> refList.items
                    is Option.RangeOption -> listOf(refList)
                }
                it.submitList(newList)
            }
        }
    }
}
