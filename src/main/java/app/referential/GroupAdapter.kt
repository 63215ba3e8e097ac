/*
 * Shows a list of titled groups, each with a nested list of string chips that wrap across lines.
 * ListAdapter diffs each submitted list with the callback below. onBindViewHolder fills the title,
 * then gives the nested RecyclerView a fresh flex layout and a StringChipAdapter holding that
 * group's values.
 */
package app.referential

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import app.ui.binding20.TextRecyclerBinding
import profile.reflist.ProfileReferentialItemH2LViewData

class GroupAdapter : ListAdapter<ProfileReferentialItemH2LViewData, GroupAdapter.GroupViewHolder>(
    object : DiffUtil.ItemCallback<ProfileReferentialItemH2LViewData>() {
        /**
         * Rows count as the same item only when both the title and the values list match. A group
         * whose values change is therefore treated as a removal plus an insertion, not as a
         * content change.
         */
        override fun areItemsTheSame(oldItem: ProfileReferentialItemH2LViewData,
                                     newItem: ProfileReferentialItemH2LViewData): Boolean {
            return oldItem.title == newItem.title && oldItem.values == newItem.values
        }

        override fun areContentsTheSame(oldItem: ProfileReferentialItemH2LViewData,
                                        newItem: ProfileReferentialItemH2LViewData): Boolean {
            return oldItem == newItem
        }
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): GroupViewHolder {
        val binding = TextRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GroupViewHolder,
                                  position: Int) {
        val item = getItem(position)
        holder.title.text = item.title

        // A new layout manager and chip adapter are set on every bind, so a recycled holder never
        // keeps the chips of the group it showed before.
        val chipsRecyclerView = holder.values
        val flexboxLayoutManager = FlexboxLayoutManager(chipsRecyclerView.context)
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        chipsRecyclerView.layoutManager = flexboxLayoutManager
        val adapter = StringChipAdapter()
        adapter.submitList(item.values)
        chipsRecyclerView.adapter = adapter
    }

    inner class GroupViewHolder(binding: TextRecyclerBinding) : RecyclerView.ViewHolder(binding.root) {
        var title: TextView = binding.title
        var values: RecyclerView = binding.values
    }
}
