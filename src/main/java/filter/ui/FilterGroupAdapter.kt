/*
 * Shows a list of similarity groups, each as a title above a nested list of its string values. The
 * values wrap in rows through a flexbox layout manager. The outer ListAdapter diffs whole groups,
 * and each bind gives the holder's nested RecyclerView a new layout manager and a new
 * ValuesAdapter filled with that group's values. The constructor context is used only to build
 * those layout managers.
 */
package filter.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.similarities.SimilarityH2LViewData

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import app.ui.binding20.TextRecyclerBinding as ItemSimilarityGroupBinding
import filter.databinding.ItemSimilarityValueBinding

class FilterGroupAdapter(private val context: Context) :
    ListAdapter<SimilarityH2LViewData, FilterGroupAdapter.GroupViewHolder>(object :
        DiffUtil.ItemCallback<SimilarityH2LViewData>() {
        /**
         * Identity counts the values as well as the title, so ("Age", ["18-25"]) becoming ("Age",
         * ["18-30"]) is handled as a removal plus an insertion, not as a change.
         */
        override fun areItemsTheSame(oldItem: SimilarityH2LViewData, newItem: SimilarityH2LViewData): Boolean {
            return oldItem.title == newItem.title && oldItem.values == newItem.values
        }

        override fun areContentsTheSame(oldItem: SimilarityH2LViewData, newItem: SimilarityH2LViewData): Boolean {
            // This uses the data's own equals, so any field of SimilarityH2LViewData beyond title
            // and values also counts as a content change.
            return oldItem == newItem
        }
    }) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        // Inflating without a parent drops the root's layout_* attributes, so the RecyclerView
        // applies its default layout params.
        return GroupViewHolder(ItemSimilarityGroupBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.title
        holder.values.apply {
            // A recycled holder gets a new layout manager and adapter here, so no scroll or item
            // state carries over from the group it showed before.
            layoutManager = FlexboxLayoutManager(this@FilterGroupAdapter.context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
                alignItems = AlignItems.CENTER
            }
            adapter = ValuesAdapter().apply {
                submitList(item.values)
            }
        }
    }

    // Both callbacks compare by string equality, so two equal values within one group are treated
    // as the same item when diffing.
    inner class ValuesAdapter :
        ListAdapter<String, ValuesAdapter.ValueViewHolder>(object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
        }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValueViewHolder {
            return ValueViewHolder(ItemSimilarityValueBinding.inflate(LayoutInflater.from(parent.context)))
        }

        override fun onBindViewHolder(holder: ValueViewHolder, position: Int) {
            holder.text.text = getItem(position)
        }

        inner class ValueViewHolder(binding: ItemSimilarityValueBinding) : RecyclerView.ViewHolder(binding.root) {
            var text: TextView = binding.itemValue
        }
    }

    inner class GroupViewHolder(binding: ItemSimilarityGroupBinding) : RecyclerView.ViewHolder(binding.root) {
        var title: TextView = binding.title
        var values: RecyclerView = binding.values
    }
}
