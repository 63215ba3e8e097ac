/*
 * Compares deal-breaker Options for DiffUtil: the same row when keys match, and unchanged only
 * when the Options are equal.
 */
package app.profile.adapters

import androidx.recyclerview.widget.DiffUtil
import app.format.Option

class DealBreakerDiffCallback : DiffUtil.ItemCallback<Option>() {
    override fun areItemsTheSame(oldItem: Option, newItem: Option): Boolean =
        oldItem.key == newItem.key

    override fun areContentsTheSame(
        oldItem: Option,
        newItem: Option
    ): Boolean = oldItem == newItem
}
