/*
 * Compares answer rows for DiffUtil: rows count as the same item when titles match, and changed
 * when any field differs.
 */
package app.profile.adapters

import androidx.recyclerview.widget.DiffUtil
import app.format.PriraVanViewState

class PriraVanDiffCallback : DiffUtil.ItemCallback<PriraVanViewState>() {
    override fun areItemsTheSame(
        oldItem: PriraVanViewState,
        newItem: PriraVanViewState
    ): Boolean =
        oldItem.title == newItem.title

    override fun areContentsTheSame(
        oldItem: PriraVanViewState,
        newItem: PriraVanViewState
    ): Boolean = oldItem == newItem
}
