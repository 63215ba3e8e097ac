/*
 * Shows member pictures in a RecyclerView and draws the row at selectedPosition larger, with a
 * selection foreground. A tap only reports the row's current position to onItemClicked and never
 * changes the selection here. The selection changes only through setSelectedPositionAndNotify,
 * which rebinds every row, or setSelectedPosition, which leaves bound rows looking as they were
 * until they are rebound.
 */
package app.ui.list

import androidx.core.content.ContextCompat
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.selection.R
import galbeza.view.MemberViewData
import ui.binding4.ProfilePictureBinding

class ItemAdapter(
  private val onItemClicked: (Int) -> Unit
) : ListAdapter<MemberViewData, ItemAdapter.ItemViewHolder>(ItemDiffCallback()) {

  /**
   * Starts at 0, so the first row shows as selected until set otherwise; a value outside the list
   * selects no row.
   */
  private var selectedPosition: Int = 0

  class ItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
      .inflate(R.layout.item_member_picture, parent, false)) {

    val binding = ProfilePictureBinding.bind(itemView)

    /**
     * The sizes and the drawable are read once per holder and reused on every bind.
     */
    val selectedSize = binding.layout.context.resources.getDimensionPixelSize(R.dimen.member_picture_selected_size)

    val normalSize = binding.layout.context.resources.getDimensionPixelSize(R.dimen.member_picture_size)

    val selectionForeground: Drawable? = ContextCompat.getDrawable(binding.layout.context, R.drawable.member_picture_selected)

    fun bind(viewData: MemberViewData, onClick: () -> Unit, selected: Boolean) {
      applySelection(selected)
      binding.picture.loadImage(viewData.picture, viewData.placeholder)
      binding.layout.setOnClickListener { onClick.invoke() }
    }

    @Suppress("DEPRECATION")
    fun applySelection(selected: Boolean) {
      if (selected) {
        binding.picture.foreground = selectionForeground
        setSize(selectedSize)
      } else {
        binding.picture.foreground = null
        setSize(normalSize)
      }
    }

    /**
     * Assigning layoutParams back, rather than only changing the object's fields, makes the view
     * lay itself out again at the new size.
     */
    fun setSize(size: Int) {
      binding.picture.run {
        layoutParams = layoutParams.apply {
          width = size
          height = size
        }
      }
    }

  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
    return ItemViewHolder(parent)
  }

  override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
    val item = getItem(position)
    // The click reports the position this row holds when it is tapped.
    holder.bind(item, {
      @Suppress("DEPRECATION")
      val current = holder.adapterPosition
      // NO_POSITION means the row is no longer tied to an item, for example after it was removed,
      // so the tap is ignored.
      if (current != RecyclerView.NO_POSITION) onItemClicked.invoke(current)
    }, position == selectedPosition)
  }

  fun getSelectedPosition() = selectedPosition

  fun setSelectedPositionAndNotify(position: Int) {
    selectedPosition = position
    notifyDataSetChanged()
  }

  fun setSelectedPosition(position: Int) {
    selectedPosition = position
  }

}
