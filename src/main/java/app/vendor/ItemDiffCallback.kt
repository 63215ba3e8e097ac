/*
 * Tells DiffUtil how to compare VendorItem entries when a list changes.
 */
package app.vendor

import androidx.recyclerview.widget.DiffUtil
import app.consent2.VendorItem

class ItemDiffCallback : DiffUtil.ItemCallback<VendorItem>() {
    override fun areItemsTheSame(
        oldItem: VendorItem,
        newItem: VendorItem
    ): Boolean {
        // Identity is the id alone; a renamed item keeps its row.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: VendorItem,
        newItem: VendorItem
    ): Boolean {
        // Changes to fields other than name and consentState do not trigger a rebind.
        return oldItem.name == newItem.name && oldItem.consentState == newItem.consentState
    }
}
