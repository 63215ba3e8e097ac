/*
 * A RecyclerView adapter whose items are Unit placeholders. Every row uses one view type and one
 * holder, and binding does nothing, so only the list size passed to submitList changes what is
 * shown.
 */
package bz

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

internal class ProductListAdapter :
  ListAdapter<Unit, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<Unit>() {

      /**
       * All Unit items compare equal, so DiffUtil reports only inserted or removed rows when the
       * list length changes.
       */
      override fun areItemsTheSame(oldItem: Unit, newItem: Unit): Boolean = true

      override fun areContentsTheSame(
        oldItem: Unit,
        newItem: Unit
      ): Boolean = true
    }
  ) {

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

  override fun getItemViewType(position: Int): Int = 1 // pin to 1 as we just 1 type

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ProductViewHolder = ProductViewHolder(parent)
}
