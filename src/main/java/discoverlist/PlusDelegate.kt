/*
 * Builds and binds the Plus row. On bind, an Int item becomes the colour input for the row's
 * background, and the row click is wired to onPlusClick.
 */
package discoverlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import design.extensions.resolveAttributeColor
import discover.lists.R
import discover.lists.databinding.PlusBinding
import logging.Logger

/**
 * Classic delegate.
 * This class creates viewholder for a Plus item on the horizontal discover list.
 */
class PlusDelegate(
  private val onPlusClick: (() -> Unit)?
) : ItemDelegate {

  class PlusViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
      LayoutInflater.from(parent.context).inflate(
        R.layout.item_discover_plus, parent,
        false
      )
    ) {

    private val binding = PlusBinding.bind(itemView)

    /**
     * The raw colour is not applied directly; it goes to resolveAttributeColor together with the
     * discoverPlusColor attribute, and that result becomes the background.
     */
    fun setColor(@ColorInt color: Int) {
      binding.plusBackground.setBackgroundColor(
        itemView.context.resolveAttributeColor(R.attr.discoverPlusColor, color)
      )
    }

    fun setClickListener(listener: View.OnClickListener) {
      binding.root.setOnClickListener(listener)
    }
  }

  override fun createViewHolder(
    parent: ViewGroup
  ): RecyclerView.ViewHolder {
    return PlusViewHolder(parent)
  }

  override fun bindViewHolder(
    viewHolder: RecyclerView.ViewHolder,
    item: Any?
  ) {
    if (viewHolder is PlusViewHolder) {
      // Non-Int items skip this step, so a recycled holder keeps its previous background.
      if (item is Int) {
        viewHolder.setColor(item)
      }
      viewHolder.setClickListener {
        // The log branch runs only when onPlusClick is null, since invoke returns Unit.
        onPlusClick?.invoke() ?: Logger.d("Listener not set")
      }
    }
  }
}
