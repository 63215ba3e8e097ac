/*
 * Tells DiffUtil how to compare criteria rows: identity by id, and contents by equality of all
 * four fields.
 */
package app.contactfilter2

import androidx.recyclerview.widget.DiffUtil

internal class CriteriaItemDiffCallback : DiffUtil.ItemCallback<CriteriaItemViewData>() {

    override fun areContentsTheSame(oldItem: CriteriaItemViewData, newItem: CriteriaItemViewData): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: CriteriaItemViewData, newItem: CriteriaItemViewData): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Example: with the same id, selected changing from false to true gives payload true, while a
     * change to text alone gives false.
     */
    override fun getChangePayload(oldItem: CriteriaItemViewData, newItem: CriteriaItemViewData): Any {
        // Payload tells whether only the selection state changed
        return oldItem.selected != newItem.selected
    }
}
