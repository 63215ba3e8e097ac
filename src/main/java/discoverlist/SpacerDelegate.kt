package discoverlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import discover.lists.R

/**
 * Classic delegate.
 * This class creates viewholder for spacer item on the horizontal discover list.
 */
class SpacerDelegate : ItemDelegate {

  class SpacerViewHolder(
    view: View
  ) :
    RecyclerView.ViewHolder(view)

  override fun createViewHolder(
    parent: ViewGroup
  ): RecyclerView.ViewHolder {
    /**
     * attachToRoot is false because RecyclerView attaches the view itself; parent only supplies
     * layout params.
     */
    val view =
      LayoutInflater.from(parent.context)
        .inflate(
          R.layout.item_discover_spacer, parent,
          false
        )
    return SpacerViewHolder(view)
  }

  /**
   * Spacer shows no data, so the item is ignored.
   */
  override fun bindViewHolder(
    viewHolder: RecyclerView.ViewHolder,
    item: Any?
  ) {
    // do nothing
  }
}
